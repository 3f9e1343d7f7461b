// Stand-in for the promotion server's uploads (a server that can't be had here): serves the files
// of one folder under /uploads/ on loopback.
package standin

import java.io.File
import java.net.URLConnection

class UploadsServer(private val folder: File) : LoopbackServer() {
    override fun handle(method: String, path: String, query: Map<String, String>, body: String): Reply {
        val file = File(folder, path.removePrefix("/uploads/"))
        return if (path.startsWith("/uploads/") && file.isFile && file.parentFile == folder) {
            Reply(200, file.readBytes(), URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
        } else {
            Reply(404, "Not found")
        }
    }
}
