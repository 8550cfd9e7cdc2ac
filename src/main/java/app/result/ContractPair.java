package app.result;

import androidx.activity.result.contract.ActivityResultContract;

import helper.AtomicHelper;

/**
 * Pairs a contract with its callback; neither field can be reassigned after construction.
 */
public final class ContractPair {

    public final ActivityResultContract contract;
    public final AtomicHelper callback;

    public ContractPair(ActivityResultContract contract, AtomicHelper atomicHelper) {
        this.contract = contract;
        this.callback = atomicHelper;
    }
}
