/*
 * Reads whether the user agreement was accepted from the MMKV store, false when never saved;
 * agreementState exposes observable agreement state as LiveData.
 */
package app.agreement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cs.bd.jaltanor.util.kit.StoreKit

object UserAgreement {
    private const val KEY_IS_AGREEMENT_AGREE = "key_is_user_agreement_agree"
    @JvmField
    val agreementState: LiveData<Boolean> = MutableLiveData<Boolean>()

    fun isUserAgreed(): Boolean {
        return StoreKit.getMmkv().getBoolean(KEY_IS_AGREEMENT_AGREE, false)
    }

}
