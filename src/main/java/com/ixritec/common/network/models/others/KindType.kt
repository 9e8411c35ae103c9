package com.ixritec.common.network.models.others

/**
 * Whether an event adds to the balance, takes from it, or leaves it as it is.
 */
enum class KindType { INCOME, OUTCOME, NONE }
