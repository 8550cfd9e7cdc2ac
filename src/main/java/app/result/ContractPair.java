/*
 * Pairs an activity-result contract with the callback for its result; both fields are final and
 * set once in the constructor.
 */
package app.result;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class ContractPair {

    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public ContractPair(ActivityResultContract contract, ActivityResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
