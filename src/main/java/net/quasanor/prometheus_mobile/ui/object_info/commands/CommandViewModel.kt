/*
 * ViewModel for a screen that sends a command to one object. It loads the object's name and
 * command templates, tracks the chosen template or custom text, and sends the command through the
 * command use case. The screen must call onObjectChanged with the object id first: it cancels the
 * previous loads and starts new ones. setTemplate and customText feed derived LiveData that enable
 * the custom text field and the execute button. executeCommand reports its outcome through
 * messageEvent or errorEvent.
 */
package net.quasanor.prometheus_mobile.ui.object_info.commands

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import net.quasanor.prometheus.core_feature_objects.domain.entity.CommandTemplate
import net.quasanor.prometheus.core_feature_objects.domain.use_case.CommandUseCase
import net.quasanor.prometheus.core_feature_objects.domain.use_case.ObjectsUseCase
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.app.Config
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory

class CommandViewModel(val app: Application) : BaseCtxViewModel(app), KoinComponent {

    companion object {
        private val logger = LoggerFactory.getLogger(CommandViewModel::class.java)
    }

    //  dependencies

    private val modelInstance: ObjectsUseCase by inject()
    private val commandInstance: CommandUseCase by inject()

    private val customCommandName: String

    init {
        // Label of the placeholder entry with id -1, which stands for "write your own command
        // text".
        customCommandName = app.applicationContext.resources.getString(R.string.no_template)
    }

    /**
     * Starts at -1 so the first onObjectChanged call with any positive id passes the same-id
     * check.
     */
    val id = MutableLiveData<Long>().apply { value = -1L }
    val name = MutableLiveData<String>().apply { value = "" }
    private val _template = MutableLiveData<CommandTemplate?>().apply { value = null }
    val commandTemplate: LiveData<CommandTemplate?> = _template
    val customText = MutableLiveData<String?>().apply { value = null }
    private val mCustomTextEnabled =
        MediatorLiveData<Boolean>().apply {
            value = false
            addSource(_template) {
                // A null template maps to -2, so only the id -1 placeholder enables the text
                // field; for example, null gives -2 and false, and the placeholder gives true.
                value = (it?.id ?: -2L) == -1L
            }
        }
    val customTextEnabled: LiveData<Boolean> = mCustomTextEnabled

    private val mExecuteEnabled =
        MediatorLiveData<Boolean>().apply {
            value = false
            // Both sources recompute the same flag, so the order in which template and text change
            // does not matter.
            addSource(customText) {
                syncExecuteAvailable()
            }
            addSource(_template) {
                syncExecuteAvailable()
            }
        }
    val executeEnabled: LiveData<Boolean> = mExecuteEnabled

    private val _dataTemplates =
        MutableLiveData<List<CommandTemplate>>()
            .apply {
                val list = ArrayList<CommandTemplate>()
                // Before any object is loaded, the list holds only the custom-command placeholder.
                list.add(CommandTemplate(-1, customCommandName, "", ""))
                value = list
            }
    val dataTemplates: LiveData<List<CommandTemplate>> = _dataTemplates

    val messageEvent = SingleLiveData<Int>()

    private var updateDisposable = Disposables.empty()
    private var templatesDisposable = Disposables.empty()

    private fun syncExecuteAvailable() {
        // True when a real template (id not -1) is chosen or the custom text is non-empty. For
        // example, the placeholder with "" gives false, and the placeholder with "reboot" gives
        // true.
        mExecuteEnabled.value = _template.value?.let { it.id != -1L } == true
            || customText.value?.let { it.length > 0 } == true
    }

    fun onObjectChanged(objectId: Long) {
        val value = id.value
        // Repeated calls with the current id do nothing, so loads are not restarted and the user's
        // selection is not reset.
        if (value != null && value == objectId)
            return

        // Cancels the requests for the previous object so their late results cannot overwrite
        // state for the new id.
        updateDisposable.dispose()
        templatesDisposable.dispose()

        id.value = objectId

        // Ids of zero or less load nothing and leave an empty template list with no selection.
        if (objectId > 0L) {
            updateDisposable = modelInstance.getObject(objectId)
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    name.value = it.name
                }, {
                    logger.error(it.message)
                    name.value = ""
                    errorEvent.value = it
                })

            templatesDisposable = commandInstance.getTemplates(objectId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    val list = ArrayList<CommandTemplate>()
                    _dataTemplates.value = list
                    _template.value = null
                }
                .subscribe({ data ->
                    val list = ArrayList<CommandTemplate>()
                    list.add(CommandTemplate(-1, customCommandName, "", ""))
                    list.addAll(data)
                    _dataTemplates.value = list

                    // The first real template is chosen only while nothing is selected. On later
                    // emissions the user's choice is kept, and the placeholder stays at index 0.
                    if (_template.value == null && data.isNotEmpty())
                        _template.value = data[0]

                }, {
                    logger.error(it.message)
                    errorEvent.value = it
                    val list = ArrayList<CommandTemplate>()
                    _dataTemplates.value = list
                    _template.value = null
                })
        } else {
            val list = ArrayList<CommandTemplate>()
            _dataTemplates.value = list
            _template.value = null
        }
    }

    fun setTemplate(template: CommandTemplate) {
        _template.value = template
        // Choosing the placeholder resets the text to empty, which disables execute until text is
        // typed.
        if (template.id == -1L)
            customText.value = ""

        syncExecuteAvailable()
    }

    fun executeCommand() {
        if (commandTemplate.value?.takeIf { it.id >= 0 } == null && customText.value.isNullOrEmpty()) {
            errorEvent.value = AppException(30, "Select template or write command text")
            return
        }

        // a template with a negative id stands for the custom command text
        val template = commandTemplate.value?.takeIf { it.id >= 0 } ?: run {
            // The `!!` holds because the guard above ensures non-empty text whenever no template
            // with id >= 0 is selected.
            CommandTemplate(customText.value!!, Config.DEFAULT_COMMAND_TYPE)
        }

        // Added to compositeDisposable instead of the two fields, so switching objects does not
        // cancel a send already in flight.
        compositeDisposable.add(
            commandInstance.executeCommand(id.value!!, name.value!!, template)
                .compose(WithProgressSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    messageEvent.value = if (it != null)
                        R.string.command_scanner_command_send else R.string.unknown_error
                }, {
                    errorEvent.value = it
                })
        )
    }

    override fun onCleared() {
        // The two loading subscriptions are held outside compositeDisposable, so they are disposed
        // here explicitly.
        updateDisposable.dispose()
        templatesDisposable.dispose()
        super.onCleared()
    }

}
