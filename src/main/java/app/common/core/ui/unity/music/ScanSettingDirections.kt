package app.common.core.ui.unity.music

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.drarivio.pati.R

/** The music pop's action from the play list to the scan-folder setting, in the form Safe Args generates. */
class ScanSettingDirections private constructor() {
  companion object {
    fun actionScanSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_scan_setting)
  }
}
