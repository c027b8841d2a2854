// Stand-in for Facebook Audience Network's Ad. Not the real SDK.
package com.facebook.ads;

/**
 * Empty here; the real Ad interface declares methods such as destroy().
 */
public interface Ad {
}
