// Stand-in for AdGem's internal com.adgem.android.internal.data.CachedAd (the AdGem SDK is not served):
// a model that the AdGem API service decodes; the tree reads none of its fields.
package com.adgem.android.internal.data;

public final class CachedAd {
}
