// Stand-in for AdGem's internal com.adgem.android.internal.data.Data (the AdGem SDK is not served):
// the Moshi instance that decodes the AdGem API's answers.
package com.adgem.android.internal.data;

import com.squareup.moshi.Moshi;

public final class Data {
    private static final Moshi moshi = new Moshi.Builder().build();

    private Data() {
    }

    public static Moshi getMoshi() {
        return moshi;
    }
}
