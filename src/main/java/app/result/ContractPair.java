package app.result;

import contract.ResultContract;

import helper.AtomicHelper;

/**
 * Pairs a contract with its callback; neither field can be reassigned after construction.
 */
public final class ContractPair {

    public final ResultContract contract;
    public final AtomicHelper callback;

    public ContractPair(ResultContract contract, AtomicHelper atomicHelper) {
        this.contract = contract;
        this.callback = atomicHelper;
    }
}
