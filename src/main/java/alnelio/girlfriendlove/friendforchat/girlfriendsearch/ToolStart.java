/*
 * Entry screen: on creation it inflates its layout, asks for the two contacts permissions and
 * wires two buttons, one starting the main tool screen and the other the privacy page. The
 * permission request is fired without waiting for an answer, and neither button checks the result,
 * so navigation works whether or not the user granted it.
 */
package alnelio.girlfriendlove.friendforchat.girlfriendsearch;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class ToolStart extends AppCompatActivity
{
    Button startButton;
    Button privacyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Creating and deleting contacts needs both permissions
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 1);

        startButton = findViewById(R.id.btn_start);
        privacyButton = findViewById(R.id.btn_privacy);

        startButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This screen is not finished, so back from the tool returns here.
                startActivity(new Intent(ToolStart.this, ToolMain.class));
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(ToolStart.this, ToolPrivacy.class));
            }
        });
    }
}
