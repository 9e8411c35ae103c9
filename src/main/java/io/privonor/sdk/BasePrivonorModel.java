package io.privonor.sdk;

/**
 * Base of the SDK's data models; models read from JSON declare a JSONObject constructor (see
 * ModelParser).
 */
abstract class BasePrivonorModel {
}
