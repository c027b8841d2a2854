package com.calvara.get999liker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The screen below the category screen: its one button opens Curvi_CategoryActivity for a result.
 */
public class Curvi_MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_curvi);
        findViewById(R.id.categoriesButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 8 is the same code the category screen uses when it opens a status
                // list.
                startActivityForResult(new Intent(Curvi_MainActivity.this, Curvi_CategoryActivity.class), 8);
            }
        });
    }
}
