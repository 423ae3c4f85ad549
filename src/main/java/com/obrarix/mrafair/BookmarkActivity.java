/*
 * Shows bookmarked events in a vertical list. onCreate reads every row of LocalUtil's bookmark
 * cursor into Events objects, hands the list to MyAdapter and attaches both to the RecyclerView,
 * while the toolbar's up button reopens DashboardActivity.
 */
package com.obrarix.mrafair;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import java.text.ParseException;
import java.util.ArrayList;

public class BookmarkActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private Toolbar toolbar;
    private ArrayList<Events> items;
    private int date, month, year;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventshow);
        toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle("Bookmarks ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRecyclerView = findViewById(R.id.my_recycler_view); //to put the card in this view
        items = new ArrayList<>();
        // Stays null when the query throws ParseException, so the list below is then shown empty
        // rather than the screen failing.
        Cursor cur = null;
        try {
            cur =LocalUtil.getEventByBookmark();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(cur != null){
            // moveToFirst is false for a cursor with no rows, which skips the loop but still
            // reaches close.
            if (cur.moveToFirst()) {
                do {
                        // The column order is fixed: an int in column 0 followed by five strings
                        // in columns 1 to 5, passed by position to the Events constructor.
                        items.add(new Events(cur.getInt(0),cur.getString(1),cur.getString(2),cur.getString(3),cur.getString(4),cur.getString(5)));
                }
                while (cur.moveToNext());
            }
            cur.close();
        }
        else{
            System.out.println("UTSAV Cursor is NULL");
        }
        mAdapter = new MyAdapter(items);
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(DashboardActivity.getContext());   // use a linear layout view
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);  //set layout
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()){
            case android.R.id.home:
                Intent back = new Intent(DashboardActivity.getContext(), DashboardActivity.class);
                // The new-task flag lets this start work from whatever context
                // DashboardActivity.getContext returns, even when that context is not an Activity.
                back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DashboardActivity.getContext().startActivity(back);
                break;
            // Any other item goes to the default handling, and that result is returned instead of
            // true.
            default: retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }
}
