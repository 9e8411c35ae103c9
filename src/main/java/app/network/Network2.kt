package app.network

import kotlinx.coroutines.CoroutineScope

import com.ixritec.common.network.models.cybersport.CybersportStartUsingRequest
import com.ixritec.common.network.models.games.GameSessionStartRequest
import com.ixritec.common.network.models.main.MainDeviceInfoSignUpRequest

import logging.ErrorLogger

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class Network {
    suspend fun getWithdrawals(amount: Int? = null, merged: Boolean) =
        getService().getWithdrawals(amount = amount, merged = merged)

    suspend fun auth(userHash: String, deviceToken: String) = getService().authorize(userHash, deviceToken)

    suspend fun signUp(data: MainDeviceInfoSignUpRequest, email: String, headers: Map<String, String>): Any? {
        ErrorLogger.v("start sing in")
        return getService().signUp(data, email, headers)
    }

    suspend fun gamesSettings() = getService().getGamesSettings()

    suspend fun sendChestAttempt() = getService().attemptChest()

    suspend fun cashbackTake() = getService().takeCashback()

    suspend fun cybersportStart(body: CybersportStartUsingRequest) =
        getService().startCybersport(body)

    suspend fun gameStart(gameId: AppGame.Id) =
        getService().startGameSession(gameId.value, GameSessionStartRequest())

    suspend fun CoroutineScope.downloadFile(url: String, out: File): Boolean {

        try {
            var urlConnection: URLConnection? = URL(url).openConnection()
            // Non-HTTP schemes such as file or jar URLs return false without reading anything.
            if (urlConnection !is HttpURLConnection) {
                return false
            }
            // contentLength is -1 when the server sends no length header, so a negative value
            // selects the read-to-end path below.
            val fileLen = urlConnection.contentLength
            val stream = DataInputStream(urlConnection.getInputStream())
            // Without a known content length, read until the end of the stream
            val buffer = if (fileLen >= 0) ByteArray(fileLen).also { stream.readFully(it) } else stream.readBytes()
            stream.close()
            // The whole body is held in memory before the file is opened, so a failed download
            // never creates or truncates out.
            val fos = DataOutputStream(FileOutputStream(out))
            fos.write(buffer)
            fos.flush()
            fos.close()
            return true
        } catch (e: FileNotFoundException) {
            return false
        } catch (e: IOException) {
            return false
        }
    }
}
