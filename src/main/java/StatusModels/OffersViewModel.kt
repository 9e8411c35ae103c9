package StatusModels

import app.resources.ListRepository
import offers.OfferItem

/** Keeps the loaded offers for the offers tab and reports how many there are. */
class OffersViewModel(repository: ListRepository<OfferItem>) : ListCountViewModel<OfferItem>(repository)
