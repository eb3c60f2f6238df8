/*
 * Full-screen host for the chart. newInstance packs the time range in milliseconds, the object id
 * and name, and the sensor ids into an Intent. onCreate reads these back, obtains the
 * ChartViewModel, adds the graph fragment on first creation only, and starts the request. The
 * request is started on every onCreate, including after recreation, so executeRequest cancels and
 * restarts it.
 */
package net.quasanor.prometheus_mobile.ui.analytic_charts.charts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import net.quasanor.prometheus_mobile.R

class ChartsViewActivity : AppCompatActivity() {
    companion object {
        private const val TIME_FROM_KEY = "from"
        private const val TIME_TO_KEY = "to"
        private const val OBJECT_ID_KEY = "id"
        private const val OBJECT_NAME_KEY = "name"
        private const val GRAPH_FIELDS_KEY = "fields"


        fun newInstance(
            ctx: Context,
            fromInMills: Long,
            toInMills: Long,
            objectId: Long,
            objectName: String,
            params: LongArray
        ): Intent {
            return Intent(ctx, ChartsViewActivity::class.java).apply {
                putExtra(TIME_FROM_KEY, fromInMills)
                putExtra(TIME_TO_KEY, toInMills)
                putExtra(OBJECT_ID_KEY, objectId)
                putExtra(OBJECT_NAME_KEY, objectName)
                putExtra(GRAPH_FIELDS_KEY, params)
            }
        }
    }

    protected lateinit var viewModel: ChartViewModel
    private var mSlidingFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recycle_view)

        initView()

        // A custom factory is needed because ChartViewModel takes the Application. The provider
        // hands back the same instance across configuration changes.
        viewModel = ViewModelProvider(this, object: ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ChartViewModel(application) as T
            }

        }).get(ChartViewModel::class.java)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) initFragments()

        // Falls back to -1 when no id extra is present.
        val objectId = intent.getLongExtra(OBJECT_ID_KEY, -1)
        val objectName = intent.getStringExtra(OBJECT_NAME_KEY)
        // extras are in milliseconds, the request takes seconds
        val timeFrom = intent.getLongExtra(TIME_FROM_KEY, 0) / 1000
        val timeTo = intent.getLongExtra(TIME_TO_KEY, 0) / 1000
        val drawGraphFields = intent.getLongArrayExtra(GRAPH_FIELDS_KEY)

        viewModel.executeRequest(timeFrom, timeTo, objectId, objectName ?: "", drawGraphFields)
    }

    private fun initView() {
        supportActionBar?.apply {
            // Uses the object name when present and otherwise a fixed title string.
            title = intent.getStringExtra(OBJECT_NAME_KEY) ?:
                getString(R.string.driving_quality_chart_driver_quality_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun initFragments() {
        val fragment = GraphViewFragment.newInstance()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.main_frame, fragment, "mf")
            commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close icon acts like back, and the call still falls through to the superclass
        // result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
