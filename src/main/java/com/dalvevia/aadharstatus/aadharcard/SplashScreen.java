/*
 * Shows the splash layout for two seconds, then opens the main menu and finishes, so Back can't
 * return here. On a first run, when no language is stored yet, it saves "en" and a false "launch"
 * flag before moving on.
 */
package com.dalvevia.aadharstatus.aadharcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvevia.aadharstatus.aadharcard.Laungage.MyContextWrapper;
import com.dalvevia.aadharstatus.aadharcard.utils.DataProccessor;

public class SplashScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Null means the key was never written; a value that is already stored is left as
                // it is.
                if(DataProccessor.getInstance(SplashScreen.this).getStr("language")==null){
                    DataProccessor.getInstance(SplashScreen.this).setStr("language", "en");
                    DataProccessor.getInstance(SplashScreen.this).setbool("launch", false);
                }

                    Intent i = new Intent(SplashScreen.this, OptionMenu.class);
                    startActivity(i);
                    finish();
            }
        }, 2000);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so on the very first launch the language is read before the
        // default is stored.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, DataProccessor.getInstance(newBase).getStr("language")));
    }
}
