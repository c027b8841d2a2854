/*
 * Holds one status entry's category, id, text and name through its setters. Only the status text
 * has a getter, and the adapter reads it when binding a row.
 */
package com.calvara.get999liker.model;

/**
 * One entry of status.json.
 */
public class StatusItem {

    private String category;
    private String id;
    private String status;
    private String name;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }
}
