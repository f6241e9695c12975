/*
 * Hosts the main screen: a toolbar with a navigation drawer, a banner ad slot and a content frame
 * that shows either the home page or the settings page. onCreate wires the views, picks the banner
 * network from the stored "isAdmob" flag when a connection is found, and opens the home page.
 * Drawer taps are queued on a handler and handled by navigate after a 250 ms delay. The stored
 * "language" value is applied in attachBaseContext to every string this activity loads, and the
 * language toggle writes the other value and then offers a restart through the splash screen.
 */
package com.dalvevia.aadharstatus.aadharcard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvevia.aadharstatus.aadharcard.Ads.GoogleInter;
import com.dalvevia.aadharstatus.aadharcard.Ads.InternetConnection;
import com.dalvevia.aadharstatus.aadharcard.Laungage.MyContextWrapper;
import com.dalvevia.aadharstatus.aadharcard.fragment.HomeFragment;
import com.dalvevia.aadharstatus.aadharcard.fragment.SettingsFragment;
import com.dalvevia.aadharstatus.aadharcard.utils.DataProccessor;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.BottomSheetMaterialDialog;

import java.util.Locale;

public class OptionMenu  extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Runs the delayed navigation after a drawer tap. It is created while the activity is
     * constructed on the main thread, so its runnables also run there.
     */
    private final Handler mDrawerHandler = new Handler();
    ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    private MaterialToolbar mToolbar;
    /**
     * Id of the last drawer item picked. The delayed runnable reads it when it fires, so a second
     * tap before the delay ends changes the target.
     */
    private int mSelectedId;
    TextView toolbar_title;
    ImageView langswitch;
    /**
     * Asks for confirmation under the given title. Yes starts the splash screen, which reads the
     * language again in its own attachBaseContext, so the new language shows from there on. No
     * negative button is set, so the only other way out is the dialog's default cancel by Back or
     * an outside touch.
     */
    private  void AlertMessage(String title){
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(OptionMenu.this);
        mBuilder.setTitle(title);
        mBuilder.setMessage(getString(R.string.sure_refresh));
        mBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(OptionMenu.this, SplashScreen.class));
                dialog.dismiss();
            }
        });
        AlertDialog mDialog = mBuilder.create();
        mDialog.show();
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_option);

        // Ads load only when a connection is found; otherwise adView stays as inflated. The stored
        // flag picks the AdMob banner when true and the Facebook one when false.
        if (InternetConnection.checkConnection(OptionMenu.this)) {
            if (DataProccessor.getInstance(OptionMenu.this.getApplicationContext()).getAdsbool("isAdmob")) {
                GoogleInter.getInstance().Banner(findViewById(R.id.adView), OptionMenu.this);
            } else {
                GoogleInter.getInstance().fb_baner(findViewById(R.id.adView), OptionMenu.this);
            }
        }
        Log.e("onCreate","onCreate");

        toolbar_title=findViewById(R.id.toolbar_title);
        langswitch=findViewById(R.id.langswitch);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // The page title goes in the custom toolbar_title view instead, which navigate updates.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        /*****lan switch************/
        langswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between the two codes: "en" becomes "hi", and any other stored value
                // becomes "en". The value is saved before the dialog appears, so it stays changed
                // even if the user cancels the restart.
                if (DataProccessor.getInstance(OptionMenu.this).getStr("language").equals("en")) {
                    DataProccessor.getInstance(OptionMenu.this).setStr("language", "hi");
                } else {
                    DataProccessor.getInstance(OptionMenu.this).setStr("language", "en");
                }
                AlertMessage(getString(R.string.restart));
            }
        });
        /*****lan switch************/

        mNavigationView = findViewById(R.id.navigation_view);
        mNavigationView.setNavigationItemSelectedListener(this);

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                super.onDrawerSlide(drawerView, 0);//this disables the arrow @ completed state
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, 0);//this disables the arrow @ completed state
            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // Called after the listener is attached so the toolbar icon matches the drawer's current
        // state.
        mDrawerToggle.syncState();
        // Opens the home page each time onCreate runs.
        navigate(R.id.menu_home);
    }



    /**
     * Handles one drawer item id. The home and settings items swap the page inside content_frame,
     * and the other items start activities. An id with no case does nothing.
     */
    private void navigate(int menuId) {
        switch (menuId) {
            case R.id.menu_home:
                toolbar_title.setText(R.string.home);
                Log.e("menu_home","menu_home");
                Fragment fragment = new HomeFragment();
                FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction fragT=fragmentManager.beginTransaction();
                fragT.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                try {
                     // Settings sits in the platform fragment manager, so it is removed there
                     // before the support manager puts a new HomeFragment in the same container.
                     // An IllegalStateException from either commit, such as one after state is
                     // saved, is caught and ignored.
                     android.app.Fragment settings = getFragmentManager().findFragmentById(R.id.content_frame);
                     if (settings != null) getFragmentManager().beginTransaction().remove(settings).commit();
                     fragT.replace(R.id.content_frame, fragment).commit();
                     Log.e("replace","replace");
                }catch (IllegalStateException e){
                }

                break;
            case R.id.menu_share:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Shares a fixed plain-text message with the store link through ACTION_SEND.
                intent.putExtra(Intent.EXTRA_TEXT, "Hey check out our Aadhar app at: https://play.google.com/store/apps/details?id=com.dalvevia.aadharstatus.aadharcard");
                intent.setType("text/plain");
                startActivity(intent);
                break;
            case R.id.menu_more:
                // Opens the developer page built from the moreaccount string. If no app can handle
                // the view intent, a toast shows instead of a crash.
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.moreaccount)));
                try {
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getString(R.string.notgoogleplay),Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.menu_dicalimer:
                startActivity(new Intent(OptionMenu.this, Disclaimer.class));
                break;
            case R.id.menu_privacy:
                startActivity(new Intent(OptionMenu.this, Privacy.class));
                break;
            case R.id.menu_setting:
                toolbar_title.setText(getString(R.string.setting));
                // Settings is a platform fragment and home a support one: each manager only
                // replaces its own, so home is removed first.
                Fragment home = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (home != null) getSupportFragmentManager().beginTransaction().remove(home).commit();
                getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
                break;
        }
    }

    /**
     * Checks the item and closes the drawer at once, but runs navigate 250 ms later. All pending
     * runnables are removed first, so after several quick taps only the last one navigates.
     * Returning true keeps the item shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.setChecked(true);
        mSelectedId = item.getItemId();

        // Delay transition so the drawer can close
        mDrawerHandler.removeCallbacksAndMessages(null);
        mDrawerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigate(mSelectedId);
            }
        }, 250);
        mDrawerLayout.closeDrawers();
        return true;
    }

    /**
     * Puts a new HomeFragment in content_frame and, unlike navigate, adds the transaction to the
     * back stack.
     */
    private void loadMenu(){

        HomeFragment fragment2 = new HomeFragment();
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment2);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();


    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer. Only when the drawer is shut does it ask whether to
        // leave, in a bottom sheet that can't be cancelled, so one of the two buttons must be
        // pressed.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START))
            mDrawerLayout.closeDrawer(GravityCompat.START);
        else {
            new BottomSheetMaterialDialog.Builder(OptionMenu.this)
                    .setTitle(getString(R.string.closeactivty))
                    .setMessage(getString(R.string.sure_refresh))
                    .setAnimation(R.raw.exit)
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.yes), R.drawable.exit, new AbstractDialog.OnClickListener() {
                        @Override
                        public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            // Yes sends the task to the background and then ends the process, so
                            // later lifecycle callbacks such as onDestroy may not run.
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    })
                    .setNegativeButton(getString(R.string.no), R.drawable.cross, new AbstractDialog.OnClickListener() {
                        @Override
                        public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    })
                    .build()
                    .show();
        }

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the stored language before any resource is read, so every
        // string and layout here follows it. Privacy and SplashScreen do the same wrap.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, DataProccessor.getInstance(newBase).getStr("language")));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        if (newConfig.locale == Locale.ENGLISH)
            attachBaseContext(this);
        else
            attachBaseContext(this);
    }

}
