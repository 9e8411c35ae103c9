// Stand-in for AdGem's internal com.adgem.android.internal.data.OfferData (the AdGem SDK is not
// served): models that the AdGem API service decodes; the tree reads none of their fields.
package com.adgem.android.internal.data;

public final class OfferData {
    private OfferData() {
    }

    public static final class Completion {
    }
}
