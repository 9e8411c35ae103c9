package surveys

/** A survey of the API's surveys list; the loading screen only counts them. */
class SurveyItem
