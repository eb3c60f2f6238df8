/*
 * Holds one selected id that several screens can share, written through select and exposed
 * read-only as LiveData.
 */
package net.quasanor.prometheus_mobile.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.quasanor.prometheus_mobile.ui.base.BaseViewModel
import org.koin.core.KoinComponent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ShareViewModel : BaseViewModel(), KoinComponent {

  companion object {
    private val logger: Logger = LoggerFactory.getLogger(ShareViewModel::class.java)
  }

  private val _selectedId = MutableLiveData<Long>().apply {
    // Starts at -1, so observers get a value at once, before any select call.
    value = -1L
  }
  val selectedId:LiveData<Long> = _selectedId

  /**
   * Uses setValue, so it must run on the main thread.
   */
  fun select(id:Long){
    _selectedId.value = id
  }

}
