package app.ads

/**
 * Callbacks for one ad placement. The overloads that take a placement name default to doing
 * nothing, so implementers override only the ones they use.
 */
interface PlacementCallbacks
{
    // Событие загрузки рекламного предложения завершено
    fun onAdLoaded(placement: String) {}

    // Событие клика на рекламное предложение
    fun onAdClicked(placement: String?) {}

    // Загрузка плейсмента
    fun loadPlacement()

    // Показ плейсмента
    fun showPlacement(placement: String) {}

    // Загрузка плейсмента
    fun loadPlacement(placement: String) {}

    // Освобождение ресурсов
    fun dispose()

    // Сброс данных
    fun reset()

    // Сброс данных
    fun reset(placement: String?) {}
}
