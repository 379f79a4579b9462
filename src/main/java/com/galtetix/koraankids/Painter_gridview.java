/*
 * Shows a grid filled by PainterImageAdapter and opens Painting for the tapped cell, passing the
 * cell's position.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

public class Painter_gridview extends Activity {
   
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.painter_gridview);

        GridView gridview = (GridView) findViewById(R.id.painter_bitmap_gridview);
        gridview.setAdapter(new PainterImageAdapter(this));

        gridview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,int position, long id) 
            {
            	Intent intent = new Intent(Painter_gridview.this,Painting.class);
            	// The position goes as a string because Painting reads it with getString and
            	// Integer.parseInt. Cell 5 sends "5", which Painting turns into the names
            	// painter_5 and painter_5_last_saved_state.png.
            	intent.putExtra("selected bitmap", Integer.toString(position));
            	startActivity(intent);
            }
        });
    }
}
