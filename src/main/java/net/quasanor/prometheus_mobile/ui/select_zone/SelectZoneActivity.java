/*
 * Hosts a SelectZoneFragment and hands its selection back to the caller as an activity result.
 * Intent extras configure the screen: MULTISELECT defaults to true, SHOW_ONLY_GROUP to false, and
 * SELECTED_IDS carries the preselected ids, all read by the fragment through the listener methods.
 * Every way out, whether back, the close icon or a change in single-select mode, runs through
 * onBackPressed, which packs the selection before finishing. The fragment reference is looked up
 * again in onStart and cleared in onStop.
 */
package net.quasanor.prometheus_mobile.ui.select_zone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;
import java.util.Set;

import net.quasanor.prometheus.core_feature_zone.domain.entity.Group;
import net.quasanor.prometheus_mobile.R;

import org.apache.commons.lang3.ArrayUtils;

public class SelectZoneActivity extends AppCompatActivity implements SelectZoneFragment.SelectZoneListener {

    public static final String MULTISELECT = "mlt";
    public static final String SELECTED_IDS = "ids";
    public static final String SELECTED_NAMES = "names";
    public static final String SHOW_ONLY_GROUP = "only_gr";

    private Toolbar toolbar;

    private SelectZoneFragment fragment;
    private boolean multiSelect = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_zone);
        findViews();
        init();
        // The lookup must follow setContentView, which inflates the layout holding the fragment.
        fragment = ((SelectZoneFragment)getSupportFragmentManager().findFragmentById(R.id.select_fragment));
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragment = ((SelectZoneFragment)getSupportFragmentManager().findFragmentById(R.id.select_fragment));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onBackPressed dereferences this field, so it must run between onStart and onStop.
        fragment = null;
    }

    private void findViews() {
        toolbar = findViewById(R.id.toolbar);
    }

    private void init() {
        setSupportActionBar(toolbar);
        if (getIntent().getBooleanExtra(SHOW_ONLY_GROUP, false)){
            getSupportActionBar().setTitle(R.string.analytic_select_zone_group);
        } else {
            getSupportActionBar().setTitle(R.string.analytic_select_zone);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
    }

    @Override
    public boolean isMultiSelected() {
        return getIntent().getBooleanExtra(MULTISELECT, true);
    }

    @Override
    public boolean getShowOnlyGroup() {
        return getIntent().getBooleanExtra(SHOW_ONLY_GROUP, false);
    }

    @Override
    public long[] getSelected() {
        return getIntent().getLongArrayExtra(SELECTED_IDS);
    }

    @Override
    public void selectChanged(long newId, boolean selectedAll) {
        // In single-select mode any change ends the screen at once with the result; in
        // multi-select mode the user leaves explicitly.
        if (!isMultiSelected()){
            onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close icon shown as home goes through the same result path as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Group mode returns one group as a single long and a single name, not arrays; with no
        // group chosen the result is canceled.
        if (getIntent().getBooleanExtra(SHOW_ONLY_GROUP, false)) {
            Group group = fragment.getGroup();
            if (group != null) {
                bundle.putLong(SELECTED_IDS, group.getGroupId());
                bundle.putString(SELECTED_NAMES, group.getName());
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);

            } else {
                setResult(Activity.RESULT_CANCELED, intent);
            }
        } else {
            List<String> names = fragment.getNames();
            // Names and ids come in the same order, so the caller pairs them by position.
            bundle.putStringArray(SELECTED_NAMES, names.toArray(new String[names.size()]));

            Set<Long> ids = fragment.getIds();
            // The Set<Long> is unboxed into a long[], so ids {3, 7} arrive as long[]{3, 7} under
            // the same key the caller used for preselection.
            bundle.putLongArray(SELECTED_IDS, ArrayUtils.toPrimitive(ids.toArray(new Long[ids.size()])));

            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
        }
        // The result must be set before the superclass call finishes the activity.
        super.onBackPressed();
    }
}
