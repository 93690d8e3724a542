// Library copy (served: androidx.transition:transition, com.google.crypto.tink:tink, androidx.drawerlayout:drawerlayout, com.google.guava:guava, com.google.android.material:material, com.android.installreferrer:installreferrer, com.facebook.android:facebook-core, androidx.mediarouter:mediarouter, androidx.media3:media3-extractor, androidx.emoji2:emoji2-views-helper): members R8 merged into AnalyticsLogger; kept out of the build.

import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.drawerlayout.widget.DrawerLayout
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Collections

      /**
       * Kind 20 yields a DataBuffer built with 10; peekId3Data below first reads ten bytes into
       * such a buffer, then grows it to 20.
       */
      20 -> DataBuffer(10)

  /**
   * Being added to a parent needs no work, so this override is empty.
   */
  override fun onAddedToParent(view: View, parent: ViewGroup) {}


  /**
   * Makes a key from the template's key data and output prefix through newKey, which also picks an
   * unused random id, then appends it to the keyset builder in target. It is synchronized on this,
   * as are newKey, getKeysetHolder and keyIdExists, so another of those calls on the same object
   * can't run between the id check and the insert.
   */
  @Synchronized
  @Throws(GeneralSecurityException::class)
  fun addKey(template: KeyTemplateInfo) {
    val key = newKey(KeyRegistry.newKeyData(template), template.getOutputPrefix())
    val builder: MessageBuilder = target as KeysetBuilder
    // In protobuf-lite style, copyOnWrite must come before each write to builder.instance, so the
    // message is copied before it is changed rather than altered while shared.
    builder.copyOnWrite()
    KeysetProto.addKey(builder.instance as KeysetProto, key)
  }

  /**
   * Closes the drawer, animated, and returns true only when DrawerLayout.i accepts the view and
   * its lock mode is not 2. Otherwise it returns false and the action is not consumed.
   */
  override fun perform(view: View): Boolean {
    val drawerLayout = target as DrawerLayout
    if (DrawerLayout.i(view) && drawerLayout.getDrawerLockMode(view) != 2) {
      drawerLayout.closeDrawer(view, true)
      return true
    }
    return false
  }


  /**
   * Writes the entries as key=value pairs with the target's separator between pairs, none before
   * the first or after the last. Each key and value goes through RtspLineReader.asText. An empty
   * iterator appends nothing. Two entries joined by ";" give key1=value1;key2=value2.
   */
  @Throws(IOException::class)
  fun appendEntries(builder: StringBuilder, iterator: Iterator<*>) {
    val joiner = target as RtspLineReader
    if (iterator.hasNext()) {
      val entry = iterator.next() as Map.Entry<*, *>
      builder.append(RtspLineReader.asText(entry.key))
      builder.append("=")
      builder.append(RtspLineReader.asText(entry.value))
      while (iterator.hasNext()) {
        builder.append(joiner.separator)
        val nextEntry = iterator.next() as Map.Entry<*, *>
        builder.append(RtspLineReader.asText(nextEntry.key))
        builder.append("=")
        builder.append(RtspLineReader.asText(nextEntry.value))
      }
    }
  }


  /**
   * Draws random ids until keyIdExists finds no key with that id. It then rejects UNKNOWN_PREFIX
   * with GeneralSecurityException, and otherwise builds an enabled key holding the key data, id
   * and prefix.
   */
  @Synchronized
  @Throws(GeneralSecurityException::class)
  fun newKey(keyData: KeyDataProto, outputPrefix: OutputPrefix): KeysetKey {
    var keyId = KeyIds.randomKeyId()
    while (keyIdExists(keyId)) {
      keyId = KeyIds.randomKeyId()
    }
    // The prefix is checked only after an id is found, so a rejected call still runs the id search
    // but adds nothing.
    if (outputPrefix == OutputPrefix.UNKNOWN_PREFIX) {
      throw GeneralSecurityException("unknown output prefix type")
    }
    // Each setter below follows its own copyOnWrite, as in addKey.
    val builder = KeysetKey.newBuilder()
    builder.copyOnWrite()
    KeysetKey.setKeyData(builder.instance as KeysetKey, keyData)
    builder.copyOnWrite()
    KeysetKey.setKeyId(builder.instance as KeysetKey, keyId)
    builder.copyOnWrite()
    KeysetKey.setEnabled(builder.instance as KeysetKey)
    builder.copyOnWrite()
    KeysetKey.setOutputPrefix(builder.instance as KeysetKey, outputPrefix)
    return builder.build() as KeysetKey
  }

  /**
   * Height and width both report the collapsed size, so the button is measured as a square in its
   * collapsed state.
   */
  override fun getHeight(): Int {
    return (target as ExtendedFloatingActionButton).collapsedSize
  }

  /**
   * Start and end padding are both the collapsed padding, so the collapsed layout is symmetric.
   */
  override fun getPaddingEnd(): Int {
    return (target as ExtendedFloatingActionButton).collapsedPadding
  }

  override fun getPaddingStart(): Int {
    return (target as ExtendedFloatingActionButton).collapsedPadding
  }

  override fun getWidth(): Int {
    return (target as ExtendedFloatingActionButton).collapsedSize
  }

  /**
   * Builds the keyset under the same lock as addKey, so the holder can't be taken midway through
   * an addKey on this object.
   */
  @Synchronized
  fun getKeysetHolder(): KeysetHolder {
    return KeysetHolder.fromKeyset((target as KeysetBuilder).build() as KeysetProto)
  }

  /**
   * The params are square, collapsedSize by collapsedSize, matching getWidth and getHeight.
   */
  override fun getLayoutParams(): ViewGroup.LayoutParams {
    val button = target as ExtendedFloatingActionButton
    return ViewGroup.LayoutParams(button.collapsedSize, button.collapsedSize)
  }


  /**
   * Looks up the three named providers in order and skips any that aren't installed. It returns
   * the first engine the target creates without throwing. If none is installed or all fail, it
   * throws GeneralSecurityException whose cause is the first failure, or null when no provider was
   * found.
   */
  override fun getInstance(algorithm: String): Any? {
    val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
    val providers = ArrayList<Provider>()
    for (i in 0 until 3) {
      val provider = Security.getProvider(names[i])
      if (provider != null) {
        providers.add(provider)
      }
    }
    // Only the first failure is kept; later ones are dropped, so the cause points at the most
    // preferred provider that failed.
    var firstError: Exception? = null
    for (provider in providers) {
      try {
        return (target as CipherEngine).getInstance(algorithm, provider)
      } catch (e: Exception) {
        if (firstError == null) {
          firstError = e
        }
      }
    }
    throw GeneralSecurityException("No good Provider found.", firstError)
  }


  /**
   * A dropped connection needs no handling here.
   */
  override fun onInstallReferrerServiceDisconnected() {}

  /**
   * Does nothing once CrashReporter's reported set holds this object. Code 0 reads the referrer,
   * code 2 only sets the updated flag, and any other code only ends the connection. Any throwable
   * is reported against this object.
   */
  override fun onInstallReferrerSetupFinished(i: Int) {
    val client = target as InstallReferrerClient
    val reportedObjects = CrashReporter.reportedObjects
    if (!reportedObjects.contains(this)) {
      try {
        if (i != 0) {
          if (i == 2) {
            AppContextProvider.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                .putBoolean("is_referrer_updated", true).apply()
          }
        } else {
          // A RemoteException while reading ends the connection and returns early.
          val details: ReferrerDetails = try {
            client.installReferrer
          } catch (e: RemoteException) {
            // A failed read ends the connection and returns without setting the flag.
            try {
              client.endConnection()
            } catch (ignored: Exception) {
            }
            return
          }
          val referrer = details.installReferrer
          // The referrer is saved only when it is non-null, contains one of the two substrings,
          // and ReferrerStore isn't in the reported set. A failure while saving is reported under
          // ReferrerStore, not this object.
          if (referrer != null
              && (StringUtils2.contains(referrer, "fb", false) || StringUtils2.contains(referrer, "facebook", false))
              && !reportedObjects.contains(ReferrerStore::class.java)) {
            try {
              AppContextProvider.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                  .putString("install_referrer", referrer).apply()
            } catch (e: Throwable) {
              CrashReporter.reportError(ReferrerStore::class.java, e)
            }
          }
          // The updated flag is set whether or not the referrer was saved, so a null or unmatched
          // referrer is still marked.
          AppContextProvider.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
              .putBoolean("is_referrer_updated", true).apply()
        }
        // The connection is ended on every path that gets this far, whatever the response code.
        try {
          client.endConnection()
        } catch (e: Exception) {
          // failures while disconnecting are ignored
        }
      } catch (e: Throwable) {
        CrashReporter.reportError(this, e)
      }
    }
  }


  /**
   * Scans the builder's current key list for the id. It uses the same lock as the synchronized
   * methods, so it doesn't see a key that addKey has only half added.
   */
  fun keyIdExists(keyId: Int): Boolean {
    synchronized(this) {
      val iterator = Collections.unmodifiableList(((target as KeysetBuilder).instance as KeysetProto).getKeyList()).iterator()
      while (iterator.hasNext()) {
        if ((iterator.next() as KeysetKey).getKeyId() == keyId) {
          return true
        }
      }
      return false
    }
  }


  /**
   * From the pending controller with a descriptor, this builds a group route for the descriptor's
   * id under the pending route's provider and hands off to a new transfer notifier. From the
   * selected controller, it applies any descriptor to the selected route and refreshes a group
   * route's members from routes. A pending-controller call with no descriptor falls through to the
   * selected-controller check.
   */
  fun onRouteDescriptorsChanged(controller: RouteControllerHandle, descriptor: RouteDescriptorData?, routes: Collection<*>) {
    val router = target as GlobalRouterState
    if (controller === router.pendingController && descriptor != null) {
      val provider = router.pendingRoute.provider
      val id = descriptor.getId()
      val uniqueId = router.assignUniqueId(provider, id)
      val route: RouteEntry = GroupRouteEntry(provider, id, uniqueId)
      route.updateDescriptor(descriptor)
      if (router.selectedRoute !== route) {
        val pendingController = router.pendingController
        val pendingRoute = router.pendingRoute
        val notifier = router.transferNotifier
        // Any earlier notifier is cancelled and cleared before the new one replaces it, so only
        // one is outstanding.
        if (notifier != null) {
          notifier.cancel()
          router.transferNotifier = null
        }
        RouteTransferNotifier(router, route, pendingController, 3, true, pendingRoute, routes)
            .also { router.transferNotifier = it }
            .finish()
        // The pending fields are cleared only after their values were read into locals and passed
        // to the notifier.
        router.pendingRoute = null
        router.pendingController = null
        return
      }
    } else if (controller === router.selectedController) {
      if (descriptor != null) {
        router.updateRouteDescriptor(router.selectedRoute, descriptor)
      }
      val groupRoute = router.selectedRoute.asGroupRoute()
      if (groupRoute != null) {
        groupRoute.updateMemberDescriptors(routes)
      }
    }
  }


  /**
   * Peeks over ID3 tags. It decodes only the first tag found and skips later ones, adding each
   * tag's size to peekedBytes. It slides a ten-byte window one byte per attempt, looking for the
   * ID3 marker or a valid frame header, for up to maxSyncBytes attempts. When the search ends it
   * resets the peek and advances it by peekedBytes, then returns the decoded metadata, which is
   * null if no tag was found.
   */
  fun peekId3Data(input: ExtractorInputSource, predicate: Id3FramePredicate, maxSyncBytes: Int): MetadataEntries? {
    val buffer = target as DataBuffer
    var peekedBytes = 0
    var metadata: MetadataEntries? = null
    while (true) {
      var attempt = 0
      while (true) {
        // start cycles through 0..9 and end is start+10. For attempt 3, start is 3 and end is 13,
        // and the single new byte is peeked into index 12.
        val start = attempt % 10
        val end = start + 10
        // When start wraps back to 0, indices 10–18 move to the front, so the window keeps the
        // nine latest bytes and the new byte lands at index 9. This relies on the capacity of 20
        // set after the first failed attempt.
        if (start == 0 && attempt != 0) {
          val data = buffer.data
          System.arraycopy(data, 10, data, 0, 9)
        }
        val readLength = if (attempt == 0) 10 else 1
        try {
          input.peekFully(end - readLength, buffer.data, readLength)
        } catch (e: EOFException) {
          input.resetPeekPosition()
          input.advancePeekPosition(peekedBytes)
          return metadata
        }
        buffer.setPosition(start)
        buffer.setLimit(end)
        // Fewer than three readable bytes can't hold a marker, so ByteChecks is told and null is
        // returned, even if a tag was decoded earlier.
        if (buffer.bytesLeft() < 3) {
          ByteChecks.onInsufficientData(buffer.position, buffer.limit)
          return null
        }
        val marker = buffer.readUnsignedInt24()
        // Stepping back over the three marker bytes makes headerStart the first byte of the tag
        // header.
        buffer.position -= 3
        val headerStart = buffer.position
        // 4801587 is the "ID3" tag marker
        if (marker == 4801587) {
          // Skipping six bytes passes the marker, version and flags to the four-byte synch-safe
          // size. The total adds the ten-byte header, so a size of 1000 gives 1010.
          buffer.skipBytes(6)
          val tagSize = buffer.readSynchSafeInt()
          val totalSize = tagSize + 10
          // The first tag's ten header bytes are copied from the window and its body is peeked in
          // after them. Later tags are only skipped.
          if (metadata == null) {
            val tag = ByteArray(totalSize)
            System.arraycopy(buffer.data, headerStart, tag, 0, 10)
            input.peekFully(10, tag, tagSize)
            metadata = Id3TagDecoder(predicate).decode(totalSize, tag)
          } else {
            input.advancePeekPosition(tagSize)
          }
          peekedBytes += totalSize
          break
        }
        // With no valid frame header, the window keeps sliding while attempts remain. A valid
        // header, or going past maxSyncBytes attempts, ends the search below.
        if (FrameHeaders.frameSize(buffer.readInt()) == -1) {
          if (attempt == 0) {
            buffer.ensureCapacity(20)
          }
          if (++attempt <= maxSyncBytes) {
            continue
          }
        }
        input.resetPeekPosition()
        input.advancePeekPosition(peekedBytes)
        return metadata
      }
    }
  }


  /**
   * Applies the visibility straight to the target view.
   */
  override fun setVisibility(visibility: Int) {
    (target as View).visibility = visibility
  }


  /**
   * Builds a LoadedKeyset from the load params' key manager source and keyset holder.
   */
  override fun create(): Any {
    val params = target as KeysetLoadParams
    return LoadedKeyset(params.keyManagerSource as KeyManagerSource, params.keysetHolder as KeysetHolder)
  }


    /**
     * Each reflective lookup is cached alongside a Fetched flag, so a lookup that left null isn't
     * tried again.
     */
    @JvmField var ghostViewClass: Class<*>? = null
    @JvmField var ghostViewClassFetched: Boolean = false
    @JvmField var addGhostMethod: Method? = null
    @JvmField var addGhostMethodFetched: Boolean = false
    @JvmField var removeGhostMethod: Method? = null
    @JvmField var removeGhostMethodFetched: Boolean = false



    @JvmStatic
    fun fetchGhostViewClass() {
      // On ClassNotFoundException the class is logged and stays null, but the flag is set either
      // way, so later calls return at once.
      if (!ghostViewClassFetched) {
        try {
          ghostViewClass = Class.forName("android.view.GhostView")
        } catch (e: ClassNotFoundException) {
          Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
        }
        ghostViewClassFetched = true
      }
    }

// emoji2-views-helper's EmojiTextViewHelper helper (its only caller is the EmojiTextViewHelper copy): type 1
  constructor(view: TextView) {
    // The methods above each cast target to the type they expect, so type and target are set
    // together here.
    this.type = 1
    this.target = TextViewHelper(view)
  }
