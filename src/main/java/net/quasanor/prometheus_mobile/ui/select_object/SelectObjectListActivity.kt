/*
 * Lets the user pick either one object or one group and returns the choice to the calling activity
 * as a result intent. The caller's boolean extra under SELECTED_TYPE_GROUP sets the mode, which is
 * copied into the shared view model before the fragment is added. The activity then observes the
 * view model's selected item and selected group. The first non-null selection that matches the
 * mode builds the result extras and finishes the screen.
 */
package net.quasanor.prometheus_mobile.ui.select_object

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus.core_feature_objects.domain.entity.Group
import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort
import net.quasanor.prometheus_mobile.R

class SelectObjectListActivity : AppCompatActivity() {

    companion object {
        const val SELECTED_TYPE_GROUP = "typeGroup"
        const val SELECTED_NAME = "name"
        const val SELECTED_ID = "id"
    }

    protected lateinit var viewModel: SelectObjectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recycle_view)
        initView()
        // An absent extra means object mode.
        val filterOnlyGroup = intent.getBooleanExtra(SELECTED_TYPE_GROUP, false)
        val model = ViewModelProvider(this).get(SelectObjectViewModel::class.java)
        viewModel = model
        viewModel.filterOnlyGroup.value = filterOnlyGroup
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in main_frame.
        if (savedInstanceState == null) showMainFragment()

        // In group mode only a selected group finishes the screen, otherwise only a selected object
        viewModel.selectedItem.observe(this) {
            if (it != null && !filterOnlyGroup) {
                objectSelected(it)
            }
        }
        viewModel.selectedGroup.observe(this) {
            if (it != null && filterOnlyGroup) {
                groupSelected(it)
            }
        }
    }

    private fun initView() {
        supportActionBar?.setTitle(R.string.analytic_select_object)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    private fun showMainFragment() {
        val fragment = SelectObjectFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(R.id.main_frame, fragment, "mf")
            .commit()
    }

    /**
     * The result carries the object id twice, under EXTRA_RETURN_RESULT and under SELECTED_ID,
     * together with its name and a false group flag.
     */
    private fun objectSelected(it: ObjectShort) {
        val x = Bundle()
        x.putBoolean(SELECTED_TYPE_GROUP, false)
        x.putString(SELECTED_NAME, it.name)
        x.putLong(SELECTED_ID, it.objectId)
        val resultIntent = Intent()
        resultIntent.putExtra(Intent.EXTRA_RETURN_RESULT, it.objectId)
        resultIntent.putExtras(x)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Mirrors objectSelected, but uses the group id and sets the flag to true.
     */
    private fun groupSelected(it: Group) {
        val x = Bundle()
        x.putBoolean(SELECTED_TYPE_GROUP, true)
        x.putString(SELECTED_NAME, it.name)
        x.putLong(SELECTED_ID, it.groupId)
        val resultIntent = Intent()
        resultIntent.putExtra(Intent.EXTRA_RETURN_RESULT, it.groupId)
        resultIntent.putExtras(x)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The close icon acts like back and leaves without calling setResult, so the caller
            // receives RESULT_CANCELED.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
