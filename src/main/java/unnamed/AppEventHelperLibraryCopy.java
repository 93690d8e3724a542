// Library copy: members R8 merged into AppEventHelper, moved here; kept out of the build.
// AppEventHelper also declared WindowBoundsProvider, RequestFactory, FloatProvider, SyncHandler, SizeProvider, ResourceSource, ScaleSource and ItemSource for these members;
// the app builds AppEventHelper only as LongSequence.FACTORY (mode 23, media3's empty MediaChunkIterator) and PlayerLifecycleHelper.sentinelFactory (mode 26, a CoroutineContext key).

// facebook-core RemoteServiceParametersHelper.buildEventsBundle (event bundle for the remote app-events service)
   public static final Bundle buildAppEventBundle(String applicationId, int apiMode, List appEvents) {
      // Once AppEventHelper is in CrashReporter.reportedObjects, this builder skips all work and
      // returns null. Any throwable inside is reported against the class and also gives null, so
      // callers must handle a null bundle.
      if (!CrashReporter.reportedObjects.contains(AppEventHelper.class)) {
         try {
            // apiMode 1 builds an install bundle and apiMode 2 a custom-events bundle. Every other
            // value, 0 included, ends in a throw that the catch below reports, returning null.
            if (apiMode == 0) {
               throw null;
            }

            Bundle bundle = new Bundle();
            String eventName;
            if (apiMode != 1) {
               if (apiMode != 2) {
                  throw null;
               }
               eventName = "CUSTOM_APP_EVENTS";
            } else {
               eventName = "MOBILE_APP_INSTALL";
            }

            // Both kinds carry the event name and the application id. An install bundle needs
            // nothing more.
            bundle.putString("event", eventName);
            bundle.putString("app_id", applicationId);
            if (2 != apiMode) {
               return bundle;
            }

            // Custom events without any entry to send produce no bundle at all.
            JSONArray customEvents = MODE_0.buildCustomEventsJson(applicationId, appEvents);
            // If buildCustomEventsJson keeps no event, control falls through to the final return
            // null. For example, a list whose events all have requiresFlag set, read while the
            // config flag is off, gives an empty array.
            if (customEvents.length() != 0) {
               bundle.putString("custom_events", customEvents.toString());
               return bundle;
            }
         } catch (Throwable e) {
            CrashReporter.reportError(AppEventHelper.class, e);
            return null;
         }
      }

      return null;
   }

// kotlin-reflect: incomplete class hierarchy error (collect)
   @Override
   public void collect(Context2 kClass, ArrayList classesOfObject) {
      // Always throws. The message names the class and lists the unresolved classes as given.
      throw new IllegalStateException("Incomplete hierarchy for class " + kClass.getName() + ", unresolved classes " + classesOfObject);
   }

// Compose ContentScale.Inside computeScaleFactor (packed sizes)
   @Override
   public long computeScale(long srcSize, long dstSize) {
      // Sizes are packed as two floats; a source that already fits keeps a scale of 1.
      if (Float.intBitsToFloat((int)(srcSize >> 32)) <= Float.intBitsToFloat((int)(dstSize >> 32)) && Float.intBitsToFloat((int)(srcSize & 4294967295L)) <= Float.intBitsToFloat((int)(dstSize & 4294967295L))) {
         // The width scale sits in the high 32 bits and the height scale in the low 32 bits. For
         // example, a 100x50 source in a 200x80 destination fits both ways and gets 1.0 in each
         // half.
         return (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 4294967295L;
      }

      float scale = ScaleMath.fitScale(srcSize, dstSize);
      // Both halves get the same factor, so width and height scale uniformly. The mask keeps the
      // low float's sign extension from overwriting the high half.
      return (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 4294967295L;
   }

// androidx.window WindowMetricsCalculatorCompat.computeCurrentWindowMetrics (API 28-29 path)
   @Override
   public Rect currentWindowBounds(Activity activity) {
      Rect rect = new Rect();
      Configuration configuration = activity.getResources().getConfiguration();
      DisplayCutout cutout = null;

      // The hidden windowConfiguration field of Configuration is read by reflection. Its bounds
      // are used in multi-window mode and its app bounds otherwise.
      try {
         Field windowConfigField = Configuration.class.getDeclaredField("windowConfiguration");
         windowConfigField.setAccessible(true);
         Object windowConfig = windowConfigField.get(configuration);
         if (activity.isInMultiWindowMode()) {
            Object bounds = windowConfig.getClass().getDeclaredMethod("getBounds").invoke(windowConfig);
            rect.set((Rect) bounds);
         } else {
            Object bounds = windowConfig.getClass().getDeclaredMethod("getAppBounds").invoke(windowConfig);
            rect.set((Rect) bounds);
         }
      } catch (NoSuchFieldException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
         Log.w(LogTags.TAG, e);
         // When reflection fails, the rect falls back to the default display's getRectSize.
         activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
      }

      Display display = activity.getWindowManager().getDefaultDisplay();
      Point realSize = new Point();
      display.getRealSize(realSize);
      // Outside multi-window mode, the app bounds may exclude the navigation bar. If adding the
      // bar height to bottom (or right) reaches the real display size, the bar is on that edge and
      // the rect is stretched over it. A left edge equal to the bar height moves to 0. For
      // example, real height 2340, bottom 2214 and bar 126 give bottom 2340.
      if (!activity.isInMultiWindowMode()) {
         Resources resources = activity.getResources();
         int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
         int navigationBarHeight;
         // A resource id of 0 means the dimension was not found, so no bar height is added.
         if (identifier > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(identifier);
         } else {
            navigationBarHeight = 0;
         }

         int extended = rect.bottom + navigationBarHeight;
         if (extended == realSize.y) {
            rect.bottom = extended;
         } else {
            extended = rect.right + navigationBarHeight;
            if (extended == realSize.x) {
               rect.right = extended;
            } else if (rect.left == navigationBarHeight) {
               rect.left = 0;
            }
         }
      }

      // Only a full-screen rect that still falls short of the real size looks up the display
      // cutout. It does so by filling a new DisplayInfo through the hidden getDisplayInfo method.
      if ((rect.width() < realSize.x || rect.height() < realSize.y) && !activity.isInMultiWindowMode()) {
         try {
            Object[] args = new Object[1];
            Class[] parameterTypes = new Class[1];
            Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor();
            constructor.setAccessible(true);
            Object displayInfo = constructor.newInstance();
            Class displayClass = display.getClass();
            parameterTypes[0] = displayInfo.getClass();
            args[0] = displayInfo;
            Method getDisplayInfo = displayClass.getDeclaredMethod("getDisplayInfo", parameterTypes);
            getDisplayInfo.setAccessible(true);
            getDisplayInfo.invoke(display, args);
            Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
            cutoutField.setAccessible(true);
            Object cutoutValue = cutoutField.get(displayInfo);
            if (cutoutValue instanceof DisplayCutout) {
               cutout = (DisplayCutout) cutoutValue;
            }
         } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | IllegalAccessException | InvocationTargetException | InstantiationException e) {
            // A reflection failure leaves cutout null, so the rect is returned as computed above.
            Log.w(LogTags.TAG, e);
         }

         if (cutout != null) {
            // Each edge that lies exactly one safe inset away from the display edge moves to that
            // edge. For example, real height 2340, bottom 2300 and a bottom safe inset of 40 give
            // bottom 2340.
            if (rect.left == cutout.getSafeInsetLeft()) {
               rect.left = 0;
            }

            if (realSize.x - rect.right == cutout.getSafeInsetRight()) {
               rect.right += cutout.getSafeInsetRight();
            }

            if (rect.top == cutout.getSafeInsetTop()) {
               rect.top = 0;
            }

            if (realSize.y - rect.bottom == cutout.getSafeInsetBottom()) {
               rect.bottom += cutout.getSafeInsetBottom();
            }
         }
      }

      return rect;
   }

// Glide SVG transcoder (SVG resource -> rendered bitmap)
   @Override
   public ImageSource transcode(ImageSource content, Options splashProvider) {
      // Mode 9 passes the content through untouched. Every other mode renders the SVG into a
      // bitmap.
      if (this.mode == 9) {
         return content;
      } else {
         SvgResource svg = (SvgResource) content.get();
         SvgDocument document = svg.document;
         AnimatedDrawableWrapper result = null;
         if (document != null) {
            document.quality = RenderQuality.FULL;
            // Fall back to the view box when the document declares no positive size.
            int declaredWidth = (int) svg.documentWidth();
            int width;
            if (declaredWidth > 0) {
               width = declaredWidth;
            } else {
               width = (int)(svg.viewBox().right - svg.viewBox().left);
            }

            int declaredHeight = (int) svg.documentHeight();
            int height;
            if (declaredHeight > 0) {
               height = declaredHeight;
            } else {
               height = (int)(svg.viewBox().bottom - svg.viewBox().top);
            }

            // The picture is recorded at width x height and drawn into an ARGB_8888 bitmap of the
            // same size. For example, documentWidth 0 and a view box from 0 to 24 give a width of
            // 24.
            Picture picture = svg.renderToPicture(width, height, null);
            PictureDrawable drawable = new PictureDrawable(picture);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPicture(drawable.getPicture());
            result = new AnimatedDrawableWrapper(bitmap);
         } else {
            Preconditions.throwIllegalArgument("SVG document is empty");
         }

         return result;
      }
   }

// a library getType() that must not be called
   @Override
   public ContentType getType() {
      // Always throws, whatever the state.
      throw new IllegalStateException("This method should not be called");
   }

// androidx.window maximum window bounds (real display size)
   @Override
   public Rect maximumWindowBounds(Context activity) {
      // Returns the default display's full real size anchored at 0,0, whatever the window mode.
      Object windowService = activity.getSystemService("window");
      Display display = ((WindowManager) windowService).getDefaultDisplay();
      Point realSize = new Point();
      display.getRealSize(realSize);
      return new Rect(0, 0, realSize.x, realSize.y);
   }

// placeholder list (every index -> default placeholder)
   @Override
   public Placeholder placeholderAt(int index) {
      // The index is not checked, so every index, negative or past any end, gets
      // Placeholders.DEFAULT.
      return Placeholders.DEFAULT;
   }

// Glide ModelLoaderFactory.build
   @Override
   public ModelLoader build(StoreHolder param) {
      // Each call builds a fresh ImageDecoderFactory around a new AppLogger3 of kind 12.
      AppLogger3 tag = new AppLogger3(12);
      return new ImageDecoderFactory(tag, 0);
   }

// facebook-core RemoteServiceParametersHelper.buildEventArray (custom events JSON, implicit-logging flag)
   public JSONArray buildCustomEventsJson(String applicationId, List appEvents) {
      Set reportedObjects = CrashReporter.reportedObjects;
      // This is the same CrashReporter gate as buildAppEventBundle, but it is keyed on this
      // instance. A failure in the body returns null.
      if (reportedObjects.contains(this)) {
         return null;
      } else {
         try {
            JSONArray events = new JSONArray();
            // Sorting works on a mutable copy, so the caller's list keeps its order.
            ArrayList sortedEvents = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) appEvents);
            ListSorter.sort(sortedEvents);
            boolean includeFlagged = false;
            // The config read has its own guard. If it fails, the failure is reported and
            // includeFlagged stays false, so flagged events are dropped while unflagged ones still
            // go out.
            if (!reportedObjects.contains(this)) {
               try {
                  AppConfig config = ConfigProvider.loadConfig(applicationId, false);
                  if (config != null) {
                     includeFlagged = config.enabled;
                  }
               } catch (Throwable e) {
                  CrashReporter.reportError(this, e);
               }
            }

            // Events that require the flag are only sent when the app's config enables it.
            for (CacheEntryValue event : (ArrayList<CacheEntryValue>) sortedEvents) {
               // For example, event A without the flag and event B with it, under a disabled
               // config, yield an array holding only A's payload.
               if (!event.requiresFlag) {
                  events.put(event.payload);
               } else if (includeFlagged) {
                  events.put(event.payload);
               }
            }

            return events;
         } catch (Throwable e) {
            CrashReporter.reportError(this, e);
            return null;
         }
      }
   }

// a library visibility-inference failure (dispatch)
   @Override
   public void dispatch(MutableItemList items) {
      // Always throws. The message includes the item list's string form.
      throw new IllegalStateException("Cannot infer visibility for " + items);
   }

// a library request factory that must not be used
   @Override
   public ContentType createRequest(NestedMessage webChannel, String process, RequestPart message, RequestPart featureFlags) {
      // Always throws, whatever the arguments.
      throw new IllegalArgumentException("This method should not be used.");
   }

// androidx.lifecycle CreationExtras key toString (mode 27; no app code builds mode 27)
   @Override
   public String toString() {
      // Only mode 27 has its own text, built from the hash code in base 16 and the simple class
      // name. For example, a hash code of 255 gives
      // CreationExtras.Key@ff<ViewModelStoreOwnerHolder>.
      switch (this.mode) {
      case 27:
         String hash = Integer.toString(this.hashCode(), CharsKt.checkRadix(16));
         return StringConcat.concat("CreationExtras.Key@", hash, "<",
               Reflection.getOrCreateKotlinClass(ViewModelStoreOwnerHolder.class).getSimpleName(), ">");
      default:
         return super.toString();
      }
   }

