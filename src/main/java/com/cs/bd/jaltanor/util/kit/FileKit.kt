/*
 * Stateless file helpers built on java.io for creating and checking directories, deleting,
 * renaming, reading text, finding files by extension or suffix, copying and unzipping. Every
 * method works only on the paths or File objects passed in and keeps nothing between calls. When
 * nothing matches, the lookup methods return null, an empty string or a fallback path, while the
 * three file-name and parent methods throw unless the path is an existing regular file. unzipFile
 * checks each entry against the target directory through isInsideDirectory before writing it, and
 * getImagesDirectory builds its folder under the public DCIM directory from a string resource.
 */
package com.cs.bd.jaltanor.util.kit

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Environment
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.MainApplication
import com.jaltanor.editor.R
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object FileKit {

    /**
     * 创建目录
     */
    fun createDirectory(filePath: String) {
        val path = File(filePath)
        // mkdirs also creates missing parents; its result is ignored, so a failure to create goes
        // unreported.
        if (!path.exists()) {
            path.mkdirs()
        }
    }

    /**
     * 删除文件
     */
    fun deleteFile(path: String?): Boolean {
        // Returns false for null, for a missing path, or when File.delete fails, which includes a
        // directory that still has entries.
        if (path == null) return false
        val file = File(path)
        if (!file.exists()) {
            return false
        }
        return file.delete()
    }

    /**
     * 确保目录存在
     */
    fun ensureDirectory(dir: File): File {
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * 重命名文件
     */
    fun renameFile(sourcePath: String, targetPath: String) {
        File(sourcePath).apply {
            // The renameTo result is dropped and a missing source does nothing, so callers cannot
            // tell whether the move happened.
            if (this.exists()) {
                this.renameTo(File(targetPath))
            }
        }
    }

    /**
     * 创建媒体库排除文件
     */
    fun createNoMediaFile(dirPath: String): Boolean {
        val path = File(dirPath)
        // Returns false without creating anything when the directory is missing or is a plain
        // file; an existing .nomedia counts as success.
        if (!path.exists() || !path.isDirectory) {
            return false
        }
        val noMedia = File(dirPath, ".nomedia")
        return if (noMedia.exists()) {
            true
        } else {
            noMedia.createNewFile()
        }
    }

    /**
     * 读取文件内容
     */
    fun readFileText(filePath: String): String? {
        val file = File(filePath)
        // A missing file raises FileNotFoundException, which is an IOException, so it yields null
        // here.
        val inputStream: InputStream = try {
            FileInputStream(file)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        val stringBuilder = StringBuilder()
        try {
            // readLine strips line terminators and the loop appends lines back to back, so a file
            // with lines "a" and "b" yields "ab".
            BufferedReader(InputStreamReader(inputStream)).use {
                var line: String?
                while (it.readLine().also { s -> line = s } != null) {
                    stringBuilder.append(line)
                }
            }
            inputStream.close()
            return stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 查找第一个json
     */
    fun findJsonFilePath(dir: String): String {
        val path = File(dir)
        // Walks top-down and returns the first regular file whose extension is exactly "json",
        // case-sensitive, so "a.JSON" is skipped; "" comes back when none exists, including when
        // dir does not exist.
        return path.walk(FileWalkDirection.TOP_DOWN)
            .filter { it.isFile }
            .filter { it.extension == "json" }
            .firstOrNull()?.absolutePath ?: ""
    }

    /**
     * 按照suffix类型查找文件路径
     */
    fun findFileBySuffix(dirPath: String, suffixName: String): File? {
        // listFiles gives null for a missing or unreadable directory, which becomes an empty list
        // and so a null result; names, directories included, are checked in the order the file
        // system lists them.
        val fileList: List<String>? = File(dirPath).listFiles()?.let { list ->
            val t = ArrayList<String>()
            list.forEach {
                t.add(it.name)
            }
            t
        }
        val list = fileList ?: ArrayList<String>()
        list.forEach {
            // Plain endsWith, so suffix "png" also matches a name such as "xpng".
            if (it.endsWith(suffixName)) {
                return File("$dirPath${File.separator}$it")
            }
        }
        return null
    }

    /**
     * 循环按照suffix类型查找文件路径
     */
    fun findFileBySuffixes(dirPath: String, vararg suffixNames: String): File? {
        // Suffix order outranks file order: with suffixes "jpg", "png" and a folder holding a.png
        // and b.jpg, b.jpg is returned.
        suffixNames.forEach {
            val file = findFileBySuffix(dirPath, it)
            if (file != null) return file
        }
        return null
    }

    /**
     * 在目录中查找名为 name 的文件，找不到时依次尝试 name.扩展名
     */
    fun resolveFile(path: String, name: String, vararg extension: String): File {
        val dirFolder = File(path)

        // Any entry whose name up to the last dot equals name matches, whatever its extension, and
        // so does one with no dot; with several matches the first in listFiles order wins.
        // Example: name "cover" matches "cover.webp" before any extension is tried.
        val file: File? = if (dirFolder.exists() && dirFolder.isDirectory) {
            val files = dirFolder.listFiles(FilenameFilter { _, fileName ->
                fileName.substringBeforeLast(".") == name
            })
            if (!files.isNullOrEmpty()) files[0] else null
        } else null

        if (file != null) return file
        // When nothing exists, the last tried candidate is returned even though it is missing:
        // extensions "png", "jpg" give path/cover.jpg, and no extensions give path/cover.
        var resolved = File(path, name)
        extension.forEach {
            resolved = File(path, "${name}.$it")
            if (resolved.exists()) return resolved
        }
        return resolved
    }

    /**
     * 获取文件名
     */
    fun getFileName(filePath: String): String {
        val file = File(filePath)
        // Throws NullPointerException when the path is missing or names a directory; the next two
        // methods keep the same rule.
        if (!file.exists() || !file.isFile) {
            throw NullPointerException("file must exists or isFile")
        }
        return file.name
    }

    /**
     * 获取文件名, 不包含文件后缀名
     */
    fun getFileNameWithoutExtension(filePath: String): String {
        val file = File(filePath)
        if (!file.exists() || !file.isFile) {
            throw NullPointerException("file must exists or isFile")
        }
        return file.name.let {
            // Cuts at the first dot, so "photo.edit.jpg" becomes "photo".
            it.substring(0, it.indexOf("."))
        }
    }

    /**
     * 获取父文件夹
     */
    fun getParentDirectory(filePath: String): File {
        val file = File(filePath)
        if (!file.exists() || !file.isFile) {
            throw NullPointerException("file must exists or isFile")
        }
        // parentFile is null for a relative path with no parent part, such as "a.txt".
        return file.parentFile
    }

    /**
     * 复制文件
     */
    fun copyFile(
        context: Context,
        srcFile: String,
        destFile: String
    ): String {
        var success = false
        // SDK 30 及以上无需检查写权限，否则需要已获得 WRITE_EXTERNAL_STORAGE 权限
        val hasPermission = CommonUtils.hasPermissions(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // On older SDKs without the permission no copy is tried and the method falls through to
        // return srcFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || hasPermission) {
            if (!File(destFile).exists()) {
                try {
                    FileInputStream(srcFile).use { inputStream ->
                        FileOutputStream(destFile).use { outputStream ->
                            val buffer = ByteArray(1024)
                            var i: Int?
                            while (inputStream.read(buffer).also { i = it } > 0) {
                                outputStream.write(buffer, 0, i!!)
                            }
                        }
                    }
                    success = true
                } catch (e: Exception) {
                    // Any failure, including a missing source, removes the partly written
                    // destination; otherwise the exists check above would treat it as a finished
                    // copy next time.
                    File(destFile).delete()
                }
            } else {
                // 目标文件已存在，直接使用
                success = true
            }
        }
        // destFile comes back after a copy or when it already existed; srcFile comes back when
        // copying was skipped or failed.
        return if (success) destFile else srcFile
    }

    /**
     * 解压文件
     */
    fun unzipFile(file: File, targetDir: String) {
        createDirectory(targetDir)
        // The canonical form resolves ".." and symbolic links, so entry paths can be compared with
        // it by prefix.
        val targetCanonicalPath = File(targetDir).canonicalPath

        val zip = ZipFile(file)
        try {
        val entries = zip.entries()
        var zipEntry: ZipEntry
        while (entries.hasMoreElements()) {
            zipEntry = entries.nextElement()
            val inputStream = zip.getInputStream(zipEntry)
            var fileName =
                StringBuilder().append(targetDir).append(File.separator)
                    .append(zipEntry.name).toString()
            // Converts the whole joined path, targetDir included, by encoding it as ISO-8859-1 and
            // decoding those bytes as GB2312.
            fileName = String(fileName.toByteArray(Charset.forName("8859_1")), Charset.forName("GB2312"))

            // 文件不存在时先创建父目录和文件
            val outFile = File(fileName)
            // Entries resolving outside targetDir are skipped: with target /a/out, "../x" resolves
            // to /a/x and is dropped, and /a/outside fails the prefix test because of the added
            // separator.
            if (!isInsideDirectory(outFile, targetCanonicalPath)) {
                inputStream.close()
                continue
            }
            // Directory entries only create folders; their stream is closed here because the use
            // block below is never reached for them.
            if (zipEntry.isDirectory) {
                outFile.mkdirs()
                inputStream.close()
                continue
            }
            // Parent folders are created first because an entry can come before its directory
            // entry or have none; an existing file is overwritten below.
            if (!outFile.exists()) {
                val parentFile = outFile.parentFile
                if (parentFile != null) {
                    val mkdirs = File(parentFile.absolutePath)
                    if (!mkdirs.exists()) {
                        mkdirs.mkdirs()
                    }
                }
                outFile.createNewFile()
            }

            // 写入解压内容
            inputStream.use { _ ->
                FileOutputStream(outFile).use { fileOutputStream ->
                    val bytes = ByteArray(1024 * 1024)
                    var length: Int
                    // read returns -1 at the end of the entry, which ends the loop.
                    while (inputStream.read(bytes).also { length = it } > 0) {
                        fileOutputStream.write(bytes, 0, length)
                    }
                }
            }
        }
        } finally {
            // The archive is closed even when an entry fails; files already written stay in place.
            zip.close()
        }
    }

    private fun isInsideDirectory(file: File, dirCanonicalPath: String): Boolean {
        val path = file.canonicalPath
        // Equality covers the directory itself; stripping then re-adding the separator keeps a
        // root like "/" a valid prefix instead of "//".
        return path == dirCanonicalPath ||
            path.startsWith(dirCanonicalPath.trimEnd(File.separatorChar) + File.separator)
    }

    fun getImagesDirectory(): File {
        val app = MainApplication.getInstance()
        val path = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            app.getString(R.string.images_dir)
        )
        // The DCIM subfolder named by the images_dir resource is created here if it is missing.
        return ensureDirectory(path)
    }
}
