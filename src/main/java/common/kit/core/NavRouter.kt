/*
 * Gives the login screen one NavDirections value for its move to phone sign-in, carrying
 * sourcePage.
 */
package common.kit.core

import android.os.Bundle
import androidx.navigation.NavDirections
import com.drarivio.pati.R

/**
 * Navigation actions between the sign-in screens, in the form Safe Args generates: from the login
 * page to the phone number and verification code page, which reads sourcePage.
 */
object NavRouter {

    private data class VerifyCode(val sourcePage: String? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_login_to_phone_login

        /**
         * The key is always written, null included, so the target always finds sourcePage present.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("sourcePage", this.sourcePage)
            return result
        }
    }

    fun verifyCode(sourcePage: String? = null): NavDirections = VerifyCode(sourcePage)
}
