/*
 * Hosts a driver-picking screen and hands the chosen driver back to its caller as an activity
 * result. On first creation it adds the list fragment to the main frame. The fragment and this
 * activity share one ListOfDriversViewModel scoped to the activity, so a driver the fragment
 * writes into selectedItem reaches the observer here. That observer packs the driver into the
 * result intent and finishes the activity.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality.driver_selection

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver
import net.quasanor.prometheus_mobile.R

class DriversListActivity : AppCompatActivity() {

    /**
     * Keys under which driverSelected stores the driver's name and id in the result intent.
     */
    companion object {
        const val SELECTED_NAME = "name"
        const val SELECTED_ID = "id"
    }

    protected lateinit var viewModel: ListOfDriversViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recycle_view)

        initView()

        viewModel = ViewModelProvider(this).get(ListOfDriversViewModel::class.java)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in the frame.
        if (savedInstanceState == null) showMainFragment()

        // A null selection is skipped; any non-null driver ends the screen with RESULT_OK.
        viewModel.selectedItem.observe(this, { item ->
            if (item == null) return@observe
            driverSelected(item)
        })

    }

    private fun initView() {
        with(this.supportActionBar){
            this?.setTitle(R.string.analytic_driver_quality_select_driver_hint)
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun showMainFragment() {
        val fragment = ListOfDriversFragment.newInstance()
        supportFragmentManager.beginTransaction().add(
            R.id.main_frame,
            fragment, "mf"
        ).commit()
    }

    /**
     * The id goes in twice, under Intent.EXTRA_RETURN_RESULT and SELECTED_ID, and the name goes
     * under SELECTED_NAME. The result must be set before finish so the caller receives it.
     */
    private fun driverSelected(item: Driver) {
        val data = Bundle().apply {
            putString(SELECTED_NAME, item.name)
            putLong(SELECTED_ID, item.id)
        }
        val intent = Intent().apply {
            putExtra(Intent.EXTRA_RETURN_RESULT, item.id)
            this.putExtras(data)
        }
        setResult(RESULT_OK, intent)
        this.finish()
    }

    /**
     * The home button, shown as a close icon, behaves like back; super is still called and its
     * return value is passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
