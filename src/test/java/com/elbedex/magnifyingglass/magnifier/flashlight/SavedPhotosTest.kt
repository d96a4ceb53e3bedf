/*
 * Tests the saved-photos list and the single-photo viewer against real files in the app's media
 * directory on emulated external storage. Each test writes small PNGs there, and the After hook
 * deletes the whole directory so no files carry over between tests. The list screen is checked for
 * its empty state, grid and delete-all flow. The viewer, opened with a file path under key1, is
 * checked for sharing through a content provider, deleting one photo and going back to the list.
 * Both delete flows pass through a confirmation dialog that tapDialog answers.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.StoreImagesActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.ViewImageActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityViewImageBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ImageItemsBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.StoreImagesActivityBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class SavedPhotosTest : AppTest() {
    /**
     * The list screen is expected to read photos from this directory; photo() writes into it and
     * clean() removes it.
     */
    private val dir = File("/storage/emulated/0/Android/media/com.elbedex.magnifyingglass.magnifier.flashlight/")
    private val storeName = StoreImagesActivity::class.java.name

    @After
    fun clean() {
        dir.deleteRecursively()
    }

    /**
     * Writes a small valid PNG, so these files have non-zero length, unlike the empty.png made in
     * the grid test.
     */
    private fun photo(name: String) = writeTinyPng(File(dir, name))

    private fun store() = StoreImagesActivityBinding.bind(contentRoot(launch(StoreImagesActivity::class.java)))

    /**
     * key1 carries the file path, the same extra the list screen sends when a photo is tapped.
     */
    private fun viewer(file: File) =
        launch(ViewImageActivity::class.java, Intent(app, ViewImageActivity::class.java).putExtra("key1", file.path))

    /**
     * Either button must close the dialog. idle() then runs any follow-up work on the main looper
     * before the caller checks the files.
     */
    private fun tapDialog(id: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(id).performClick()
        assertFalse(dialog.isShowing)
        idle()
    }

    private fun assertEmptyState(b: StoreImagesActivityBinding) {
        assertEquals(View.VISIBLE, b.noImageFound.visibility)
        assertEquals(View.VISIBLE, b.savedTextNotFound.visibility)
        assertEquals(View.GONE, b.imageRecyclerView.visibility)
        assertEquals(View.GONE, b.ivDeleteAll.visibility)
    }

    @Test
    fun noPhotosShowsEmptyStateAndDeleteAllNeedsConnection() {
        assertEmptyState(store())
        // Even with a photo on disk, delete-all stays hidden while offline.
        photo("a.png")
        setOnline(false)
        assertEquals(View.GONE, store().ivDeleteAll.visibility)
    }

    @Test
    fun photosListInThreeColumnsAndEachOpensItsFile() {
        val paths = listOf(photo("a.png"), photo("b.png")).map { it.path }
        // An empty file and a subdirectory sit next to the two PNGs; the adapter count of 2 shows
        // the list leaves both out.
        File(dir, "empty.png").createNewFile()
        File(dir, "sub").mkdirs()
        val activity = launch(StoreImagesActivity::class.java)
        val list = StoreImagesActivityBinding.bind(contentRoot(activity)).imageRecyclerView
        // Rows bind only after layout, so the test waits until the second holder exists.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, list.adapter!!.itemCount)
        // Opening order isn't checked: the two extras are compared as a set against the written
        // paths.
        val opened = (0..1).map {
            ImageItemsBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView).imageCaptured.performClick()
            idle()
            val intent = nextStarted(activity)!!
            assertEquals(ViewImageActivity::class.java.name, intent.component?.className)
            intent.getStringExtra("key1")
        }
        assertEquals(paths.toSet(), opened.toSet())
    }

    @Test
    fun deleteAllAsksThenRemovesEveryPhoto() {
        val files = listOf(photo("a.png"), photo("b.png"))
        val b = store()
        assertEquals(View.VISIBLE, b.ivDeleteAll.visibility)
        b.ivDeleteAll.performClick()
        tapDialog(R.id.noBtn)
        assertTrue(files.all { it.exists() })
        b.ivDeleteAll.performClick()
        tapDialog(R.id.yesBtn)
        // The empty state is polled for rather than checked right after the tap.
        waitFor { b.noImageFound.visibility == View.VISIBLE }
        assertTrue(files.none { it.exists() })
        assertEmptyState(b)
    }

    @Test
    fun viewerShowsPhotoSharesItThroughProviderAndBackReturnsToList() {
        val file = photo("a.png")
        val v = viewer(file)
        val b = ActivityViewImageBinding.bind(contentRoot(v))
        waitFor { b.capturedImageView.drawable != null }
        b.shareFileBtn.performClick()
        val chooser = shadowOf(v).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent. The stream inside is a content URI under the app's
        // provider authority, not a file path.
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.elbedex.magnifyingglass.magnifier.flashlight.provider", uri.authority)
        // Querying the URI through the content resolver shows that the provider serves the file's
        // name and byte size.
        app.contentResolver.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(file.name, it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)))
            assertEquals(file.length(), it.getLong(it.getColumnIndex(OpenableColumns.SIZE)))
        }
        // While the chooser is pending, a second tap starts nothing; after its result comes back,
        // share works again.
        b.shareFileBtn.performClick()
        assertNull(shadowOf(v).nextStartedActivityForResult)
        shadowOf(v).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        b.shareFileBtn.performClick()
        assertNotNull(shadowOf(v).nextStartedActivityForResult)
        b.viewImageBackpress.performClick()
        assertTrue(v.isFinishing)
        assertEquals(storeName, nextStarted(v)?.component?.className)
    }

    @Test
    fun deleteAsksThenRemovesPhotoAndReturnsToList() {
        val file = photo("a.png")
        val v = viewer(file)
        val b = ActivityViewImageBinding.bind(contentRoot(v))
        // Declining keeps both the file and the viewer. Confirming deletes the file, finishes the
        // viewer and starts the list screen.
        b.deleteCapturedImage.performClick()
        tapDialog(R.id.noBtn)
        assertTrue(file.exists())
        assertFalse(v.isFinishing)
        b.deleteCapturedImage.performClick()
        tapDialog(R.id.yesBtn)
        assertFalse(file.exists())
        assertTrue(v.isFinishing)
        assertEquals(storeName, nextStarted(v)?.component?.className)
    }
}
