/*
 * Downloads a mini-game archive, unpacks it under the app's files directory and overlays any files
 * bundled in the app's assets for that game. It then answers, from the unpacked folder or from
 * assets depending on useAssets, whether a game is present and where its index page and reset and
 * continue scripts are. Every path is derived the same way from resourceUrl: the archive sits in
 * miniGames and its top-level folder is renamed to the archive name without extension. Game
 * sessions are built locally from the shared games list, and small helpers format icons, time left
 * and points.
 */
package app.game

import imaging.ImageTransform
import ColorUtils.ResourceHelper.getString
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.widget.ImageView
import app.messages.MessageTexts
import app.network.Network2
import com.ixritec.common.gui.IxriTecApplication
import com.ixritec.common.gui.base.BaseFragment
import com.ixritec.common.network.models.games.GameEventDto
import com.ixritec.common.network.models.games.GameSessionFinishResponse
import com.ixritec.common.network.models.games.GameSessionStartResponse
import com.ixritec.common.network.models.games.GameSessionState
import com.ixritec.common.network.models.games.GamesMissionDto
import com.squareup.picasso.Picasso
import gift.freecards.apex.R
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/** The mini-games' files, sessions without the network, icons and texts. */
object GameTools {

/**
 * Shared list that both session functions search by id; while it is empty they return null.
 */
val games: MutableList<GamesMissionDto> = mutableListOf()

fun getPointsCurrency(): String = getString(R.string.game_points_currency)

/**
 * Keys asset paths on code, while the session functions match missions on id.
 */
fun GamesMissionDto.getGameId(): String {
    return code.toString()
}

/**
 * Keeps only the text after the last slash of resourceUrl, so "packs/runner.zip" becomes
 * miniGames/runner.zip, and a value without a slash is used whole.
 */
private fun resolveGameFile(context: Context, gamesMissionDto: GamesMissionDto): File {
    val miniGamesDir = getMiniGamesDir(context)
    val gameFileName = if (gamesMissionDto.resourceUrl.contains('/')) {
        val lastSlash = gamesMissionDto.resourceUrl.lastIndexOf('/') + 1
        gamesMissionDto.resourceUrl.substring(lastSlash)
    } else {
        gamesMissionDto.resourceUrl
    }
    return File(miniGamesDir, gameFileName)
}

private fun getMiniGamesDir(context: Context): File {
    return File(context.filesDir, "miniGames")
}

/**
 * Fallback image URI built from the package name and a fixed resource number; loadIcon uses it for
 * null or blank URLs.
 */
fun getPlaceholderImageUri(): String =
    "android.resource://${IxriTecApplication.instance.packageName}/2131231034"

fun ImageView.loadIcon(url: String?) {
    // A null or blank url falls back to the placeholder, and the error drawable covers URLs that
    // fail to load.
    val safeUrl = url.takeIf { !it.isNullOrBlank() && Uri.parse(it) != null } ?: getPlaceholderImageUri()
    Picasso.get()
        .load(safeUrl)
        .error(R.drawable.ic_game_unknown)
        .transform(ImageTransform())
        .into(this)
}

/**
 * Set to false, so every check below reads the unpacked folder instead of assets.
 */
val useAssets: Boolean = false

/**
 * Asset mode probes index.html by opening it. File mode rejects a blank resourceUrl before
 * resolving a path and then checks only that the game folder exists.
 */
fun BaseFragment.isGameAvailable(game: GamesMissionDto): Boolean {
    return if (useAssets) {
        try {
            requireActivity().assets.open("miniGames/${game.getGameId()}/index.html")
            true
        } catch (e: IOException) {
            false
        }
    } else {
        if (game.resourceUrl.isBlank()) {
            false
        } else {
            getSanitizedGameDir(requireContext(), game).exists()
        }
    }
}


/**
 * Sibling of the archive named without its extension, so miniGames/runner.zip maps to
 * miniGames/runner, the name extractGame gives the archive's root folder.
 */
private fun getSanitizedGameDir(context2: Context, gamesMissionDto: GamesMissionDto): File {
    val resolveGameFile = resolveGameFile(context2, gamesMissionDto)
    return File(resolveGameFile.parent, resolveGameFile.nameWithoutExtension)
}


/**
 * Always looks in assets, whatever useAssets says, and any exception counts as not bundled.
 */
fun BaseFragment.isGameBundled(game: GamesMissionDto): Boolean {
    return try {
        requireActivity().assets.open("miniGames/${game.getGameId()}/reset.js")
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * The caller owns and must close the returned stream; in file mode a missing reset.js throws
 * FileNotFoundException.
 */
fun BaseFragment.openResetScript(game: GamesMissionDto): InputStream {
    return if (useAssets) {
        requireActivity().assets.open("miniGames/${game.getGameId()}/reset.js")
    } else {
        val sanitizedGameDir = getSanitizedGameDir(requireContext(), game)
        val resetFile = File(sanitizedGameDir, "reset.js")
        FileInputStream(resetFile)
    }
}

fun BaseFragment.hasContinueScript(game: GamesMissionDto): Boolean {
    return if (useAssets) {
        // A null listing counts as no continue script.
        requireActivity().assets.list("miniGames/${game.getGameId()}/")
            ?.contains("continue.js") ?: false
    } else {
        val sanitizedGameDir = getSanitizedGameDir(requireContext(), game)
        val resetFile = File(sanitizedGameDir, "continue.js")
        resetFile.exists()
    }
}

fun BaseFragment.openContinueScript(game: GamesMissionDto): InputStream {
    return if (useAssets) {
        requireActivity().assets.open("miniGames/${game.getGameId()}/continue.js")
    } else {
        val sanitizedGameDir = getSanitizedGameDir(requireContext(), game)
        val resetFile = File(sanitizedGameDir, "continue.js")
        FileInputStream(resetFile)
    }
}

/**
 * Asset mode points at the asset copy; file mode prefixes the file scheme onto the absolute path
 * of the unpacked index.html.
 */
fun BaseFragment.getGameIndexUrl(game: GamesMissionDto): String {
    return if (useAssets) {
        "file:///android_asset/miniGames/${game.getGameId()}/index.html"
    } else {
        val sanitizedGameDir = getSanitizedGameDir(requireContext(), game)
        val index = File(sanitizedGameDir, "index.html").absolutePath
        if (index.startsWith("file:///")) index else "file:///${index}"
    }
}

fun BaseFragment.loadGame(game: GamesMissionDto, onGameLoaded: (Boolean) -> Unit) {
    // A blank resourceUrl reports failure at once on the calling thread, with no download.
    if (game.resourceUrl.isBlank()) {
        onGameLoaded(false)
        return
    }
    val context = requireContext()
    // resourceUrl is appended to the base URL, so it must be a relative path; a system property
    // can replace the base.
    val url = System.getProperty("apex.games.url", "https://api.minigames.example/") + game.resourceUrl

    // Creates the miniGames directory before the download so that writeFile has a parent to write
    // into.
    getMiniGamesDir(requireContext()).mkdirs()

    val file = resolveGameFile(context, game)

    // Download and unzip run inside doAsync, and the result is handed back through doOnUi.
    doAsync {
        var success = Network2.writeFile(url, file)
        if (success) {
            success = success && extractGame(file)
            // The archive is deleted after extraction whether or not it succeeded.
            file.delete()
        }
        val gameDir = getSanitizedGameDir(context, game)
        // Success also needs the renamed folder to exist, because extractGame returns true even
        // when its rename fails.
        success = success && gameDir.exists()
        if (gameDir.exists()) {
            val gameId = game.getGameId()
            // Копируем все файлы из assets/miniGames/<gameId>/ в gameDir/
            if (success && !context.assets.list("miniGames/${gameId}").isNullOrEmpty()) {
                // Bundled asset files are copied over the unpacked ones only when every earlier
                // step succeeded and the game has an asset folder.
                success = success && copyAssetsRecursively(context.assets, "miniGames/${gameId}", gameDir.absolutePath)
            }
        }
        doOnUi { onGameLoaded(success) }
    }
}

/**
 * AssetManager lists a file as having no children, so an empty listing is copied as a single file
 * and anything else is created as a directory and walked.
 */
private fun copyAssetsRecursively(assetManager: AssetManager, sourceDir: String, destDir: String): Boolean {
    var success = true
    try {
        val assets = assetManager.list(sourceDir) ?: return false
        if (assets.isEmpty()) {
            // Это файл, а не директория
            return copyAssetFile(assetManager, sourceDir, destDir)
        } else {
            // Это директория, создаем её
            val dir = File(destDir)
            dir.mkdirs()

            for (asset in assets) {
                val subSourceDir = "$sourceDir${File.separator}$asset"
                val subDestDir = "$destDir${File.separator}$asset"

                // Uses the non-short-circuit and, so the remaining children are still copied after
                // one fails.
                success = success and copyAssetsRecursively(assetManager, subSourceDir, subDestDir)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        success = false
    }
    return success
}


/**
 * FileOutputStream truncates an existing file, so bundled files replace unpacked ones with the
 * same name.
 */
private fun copyAssetFile(assetManager: AssetManager, sourceFile: String, destFile: String): Boolean {
    return try {
        val inputStream: InputStream = assetManager.open(sourceFile)
        val outputFile = File(destFile)
        val outputStream: OutputStream = FileOutputStream(outputFile)

        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }

        inputStream.close()
        outputStream.close()
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}


/**
 * Unpacks into the archive's own directory. Afterwards the single top-level folder is renamed to
 * the archive name without extension, so "runner-v2/" inside runner.zip becomes runner.
 */
private fun extractGame(file: File): Boolean {
    val dir = File(file.parent)
    dir.mkdirs()


    var rootFolder = ""

    try {
        val fis = FileInputStream(file)
        val zis = ZipInputStream(BufferedInputStream(fis))
        var ze: ZipEntry?
        val buffer = ByteArray(1024)
        var count: Int
        while (zis.nextEntry.also { ze = it } != null) {
            val filename = ze!!.name
            // Пропускаем записи, указывающие за пределы папки распаковки
            if (!File(dir, filename).canonicalPath.startsWith(dir.canonicalPath + File.separator)) continue
            if (ze!!.isDirectory) {
                File(dir, filename).mkdirs()
                // Запоминаем папку верхнего уровня архива
                val slashesCount = run {
                    var sc = 0
                    for (i in filename.indices) {
                        if (filename[i] == '/') sc++
                    }
                    sc
                }
                if (slashesCount == 1 && !filename.startsWith("__MACOSX")) rootFolder = filename
                continue
            }
            // Files under the __MACOSX metadata folder are not written.
            if (filename.startsWith("__MACOSX")) continue

            val newFile = File(dir, filename)
            newFile.createNewFile()
            val fout = FileOutputStream(newFile)

            while (zis.read(buffer).also { count = it } != -1) {
                fout.write(buffer, 0, count)
            }
            fout.close()
            zis.closeEntry()
        }

        zis.close()
        val oldPath = File(dir, rootFolder)
        val newPath = File(dir, file.nameWithoutExtension)
        oldPath.renameTo(newPath)
        return true
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return false
}

/**
 * Returns null for an unknown id; otherwise a local session with id 0 at level 1, holding one
 * START_LEVEL event.
 */
fun startGameSession(gameId: Int): GameSessionStartResponse? {
    val now = Date()
    return GameSessionStartResponse(
        id = 0,
        mission = games.find { it.id == gameId } ?: return null,
        level = 1,
        score = 0.0,
        state = GameSessionState.STARTED,
        startTime = now.time,
        events = listOf(
            GameEventDto(
                type = GameEventDto.Type.START_LEVEL,
                false,
                level = 1,
                reward = 0.0,
                score = 0.0,
                gameCount = 0,
                isResetGameProcess = false,
            )
        ),
    )
}


fun finishGameSession(gameId: Int, score: Double): GameSessionFinishResponse? {
    val now = Date()
    val game = games.find { it.id == gameId } ?: return null
    // Winning needs a score strictly above the first level's threshold, so with 100 required a
    // score of 100 loses and 100.5 wins. Levels must not be empty, or the indexing throws.
    val isSuccess = score > game.config.levels[0].score
    return GameSessionFinishResponse(
        id = 0,
        mission = games.find { it.id == gameId } ?: return null,
        level = 1,
        score = score,
        state = if (isSuccess) GameSessionState.WON else GameSessionState.LOSE,
        reward = if (isSuccess) game.config.levels[0].reward else 0.0,
        startTime = now.time,
        gamesCount = 0,
        events = listOf(
            GameEventDto(
                type = if (isSuccess) GameEventDto.Type.PASS_LEVEL else GameEventDto.Type.FAIL_LEVEL,
                false,
                level = 1,
                reward = if (isSuccess) game.config.levels[0].reward else 0.0,
                score = score,
                gameCount = 1,
                isResetGameProcess = true,
            )
        ),
        null,
    )
}


fun formatTimeLeft(millis: Long, singleLine: Boolean = false): String {
    // Splits millis into whole days, hours and minutes and drops seconds. For example, 90,061,000
    // gives 1 day, then 3,661,000 gives 1 hour, and 61,000 gives 1 minute.
    val days = MILLISECONDS.toDays(millis)
    val hours = MILLISECONDS.toHours(millis - DAYS.toMillis(days))
    val minutes = MILLISECONDS.toMinutes(millis - DAYS.toMillis(days) - HOURS.toMillis(hours))
    // When singleLine is set, takeUnless yields null, so the elvis branch swaps newlines for
    // spaces.
    return MessageTexts.getPromoTimerText(days, hours, minutes).let { text ->
        text.takeUnless { singleLine } ?: text.replace('\n', ' ')
    }
}

/**
 * Number first, then the localized points currency, separated by one space.
 */
fun formatPoints(points: Int): String =
    "$points ${getPointsCurrency()}"
}
