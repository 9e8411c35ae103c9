package StatusModels

import app.resources.ListRepository
import surveys.SurveyItem

/** Keeps the loaded surveys and reports how many there are. */
class SurveysViewModel(repository: ListRepository<SurveyItem>) : ListCountViewModel<SurveyItem>(repository)
