/*
 * Shows one category. The type comes from the "Event" extra and titles the toolbar. The rows
 * LocalUtil returns for that type are copied into Events and handed to MyAdapter in a vertical
 * RecyclerView. The up arrow just finishes, going back to whichever screen started this one.
 */
package com.obrarix.mrafair;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * Lists the entries of the type in extra "Event" as cards, titled with the type.
 */
public class EventShowActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventshow);
        String type = getIntent().getStringExtra("Event");
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle(type);
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ArrayList<Events> items = new ArrayList<>();
        // BottomActivity starts this screen only for a type with entries, so the cursor is not null.
        Cursor cur = LocalUtil.getEventByType(type);
        while (cur.moveToNext()) {
            // Indices 0 to 5 follow LocalUtil's SELECT order: id, type, title, description, date,
            // bookmark.
            items.add(new Events(cur.getInt(0), cur.getString(1), cur.getString(2), cur.getString(3), cur.getString(4), cur.getString(5)));
        }
        // Rows are copied out first, so the cursor can be closed before the list is shown.
        cur.close();
        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MyAdapter(items));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
