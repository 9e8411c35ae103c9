/*
 * Maps numeric step ids 0 to 6 to step instances that AdRequest2.stepIds refers to. Each registry
 * creates its own step objects in an instance initializer.
 */
package app.reporting;

import android.util.SparseArray;

public class StepRegistry {
    
    public final SparseArray<RequestStep> steps = new SparseArray<>(10);
    
    {
        steps.put(0, new RequestInitStep());
        steps.put(1, new ApiResult());
        steps.put(2, new TransactionParamsStep());
        steps.put(3, new LimitTrackingStep());
        steps.put(4, new FlagStep());
        steps.put(5, new AdditionalParamsStep());
        steps.put(6, new UserDataStep());
    }
}
