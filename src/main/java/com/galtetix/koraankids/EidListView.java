package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * EidListView class to display the list of Eid topics and the operations on its
 * buttons
 */
public class EidListView extends Activity {
    Button eidFitrButton, eidAdhaButton, hijriNewYearButton, ramadanButton, prophetBirthButton;
    String[] list_of_eid_topics = {"عيد الفطر", "عيد الأضحى", "رأس السنة الهجرية", "شهر رمضان"
            , "المولد النبوي الشريف"};

    @Override
    protected void onResume() {
        super.onResume();
        // Same ad call as the other screens: the ad_frame view id and true, on every resume.
        new AdManager(this).showAd(R.id.ad_frame,true);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eidchoice);
        // The ids f6r, adha, head, month and moled must exist in the eidchoice layout, since each
        // found button gets a listener straight away.
        eidFitrButton = (Button) findViewById(R.id.f6r);
        eidAdhaButton = (Button) findViewById(R.id.adha);
        hijriNewYearButton = (Button) findViewById(R.id.head);
        ramadanButton = (Button) findViewById(R.id.month);
        prophetBirthButton = (Button) findViewById(R.id.moled);

        eidFitrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a fresh Intent, and the page URL goes in the "address" extra.
                Intent i = new Intent(EidListView.this, WebPageViewer.class);
                // Pages are files in the app's assets folder, reached through the android_asset
                // URL root; topic 0 belongs to the first button.
                i.putExtra("address", "file:///android_asset/eid_topic_0.html");
                startActivity(i);
            }
        });

        eidAdhaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EidListView.this, WebPageViewer.class);
                i.putExtra("address", "file:///android_asset/eid_topic_1.html");
                startActivity(i);
            }
        });

        hijriNewYearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EidListView.this, WebPageViewer.class);
                i.putExtra("address", "file:///android_asset/eid_topic_2.html");
                startActivity(i);
            }
        });

        ramadanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EidListView.this, WebPageViewer.class);
                i.putExtra("address", "file:///android_asset/eid_topic_3.html");
                startActivity(i);
            }
        });

        prophetBirthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fifth button opens the last page, eid_topic_4, so adding a topic means a new
                // asset numbered 5 and a new listener like these.
                Intent i = new Intent(EidListView.this, WebPageViewer.class);
                i.putExtra("address", "file:///android_asset/eid_topic_4.html");
                startActivity(i);
            }
        });

    }

}
