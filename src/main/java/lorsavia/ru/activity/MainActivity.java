/*
 * Hosts four fragment pages in one content frame that a navigation drawer switches between.
 * onCreate sets up Api, Preferences and WindowsParam first, then opens the page named by the
 * "page" extra. onNewIntent does the same for an intent delivered to this activity, such as
 * GCMUtil's chat notification with page 2. onStart and onStop tell RealplexorService that the app
 * was started or stopped.
 */
package lorsavia.ru.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ixvemex.libs3.core.WindowsParam;

import lorsavia.ru.R;
import lorsavia.ru.core.Api;
import lorsavia.ru.core.Preferences;
import lorsavia.ru.fragment.ChatFragment;
import lorsavia.ru.fragment.LiveFragment;
import lorsavia.ru.fragment.PlayerFragment;
import lorsavia.ru.fragment.TvFragment;
import lorsavia.ru.service.RealplexorService;

public class MainActivity extends FragmentActivity implements AdapterView.OnItemClickListener {

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up before any fragment is created, since selectPage runs at the end of onCreate.
        Api.init(getApplicationContext());
        Preferences.init(this);
        WindowsParam.init(this);

        setContentView(R.layout.drawer);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        drawerList = (ListView)findViewById(R.id.left_drawer);
        // Row positions in the DrawerMenu array are the indexes selectPage receives, so the array
        // must list the pages in the order of its pages array.
        drawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item, getResources().getStringArray(R.array.DrawerMenu)));
        drawerList.setOnItemClickListener(this);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        // Enables the home button so taps on it reach onOptionsItemSelected, where the toggle
        // opens or closes the drawer.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);

        // Skipped on recreation, since the FragmentManager restores the page that was shown; a
        // missing extra means page 0.
        if (savedInstanceState == null) selectPage(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only when the intent names a page, so other intents keep the current one.
        if (intent.hasExtra("page")) selectPage(intent.getIntExtra("page", 0));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer icon once state is restored, when the drawer's open or closed state is
        // known.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startService(new Intent(this, RealplexorService.class).putExtra("type", RealplexorService.TYPE_APP_START));
    }

    @Override
    protected void onStop() {
        startService(new Intent(this, RealplexorService.class).putExtra("type", RealplexorService.TYPE_APP_STOP));
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes home-button taps first; otherwise the settings item opens
        // SettingsActivity.
        if (drawerToggle.onOptionsItemSelected(item)) return true;
        if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        selectPage(position);
    }

    private void selectPage(int position) {
        // A new fragment is built on every selection, and an index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException. For example, the extra 2 shows ChatFragment.
        Fragment[] pages = {new PlayerFragment(), new LiveFragment(), new ChatFragment(), new TvFragment()};
        getSupportFragmentManager().beginTransaction().replace(R.id.content, pages[position]).commit();
        drawerList.setItemChecked(position, true);
        drawerLayout.closeDrawer(drawerList);
    }
}
