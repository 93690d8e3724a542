/*
 * Base class for several Hilt-injected fragments that share one class. The constructor's
 * fragmentId picks which concrete subclass's fields injectFields fills; every overridden method
 * does the same thing for all ids. On attach, the superclass attaches first, then a context
 * wrapper is built once from the host context, and then injectFields fetches the subclass's
 * dependencies from the component that generatedComponent returns. That component comes from a
 * FragmentComponentManager, created lazily under a lock and kept in componentHolder. Once the
 * injected flag is set, later calls skip injection.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.ralromex.core.cast.googlecast.GoogleCastManager;
import com.ralromex.core.webkit.js.WebViewJavascriptManager;

import dagger.hilt.internal.Preconditions;
import java.util.Objects;

/**
 * Each concrete subclass must pass the id that injectFields maps to its own type. Otherwise the
 * casts there throw ClassCastException.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
	/**
	 * Volatile so that the unlocked null check in the double-checked creation below sees a fully
	 * built FragmentComponentManager.
	 */
	public volatile FragmentComponentManager componentHolder;
	/**
	 * Monitor for creating componentHolder. It is final and made in the constructor, so every
	 * thread locks the same object.
	 */
	public final Object lock;
	/**
	 * Set true at the start of the chosen injectFields branch, before any provider is asked. Later
	 * onAttach calls find it true and skip injection.
	 */
	public boolean injected;
	// Selects which concrete fragment's injection and lifecycle branch is used.
	public final int fragmentId;
	/**
	 * Filled from FragmentGetContextFix each time the wrapper is built. When true, getContext
	 * still returns the cached wrapper after super.getContext() has become null.
	 */
	public boolean isInjectable;
	/**
	 * Wrapper built lazily by the ensureComponent methods from the host context. It is null until
	 * the first attach or the first getContext call with a live context. Once set, onAttach uses
	 * it to detect a reattach to a different activity.
	 */
	public HiltContextWrapper componentManager;

	/**
	 * Only the id and guard state are set here. The component, the wrapper and the injected fields
	 * all wait for attachment.
	 */
	public HiltBaseFragment(int i) {
		this.fragmentId = i;
		this.isInjectable = false;
		this.lock = new Object();
		this.injected = false;
	}
	/**
	 * Double-checked locking: at most one FragmentComponentManager is ever created per fragment, and the
	 * lock is only taken while the holder is still null.
	 */
	private Object lazyComponentThree() {
		if (componentHolder == null) {
			synchronized (lock) {
				if (componentHolder == null) {
					componentHolder = new FragmentComponentManager(this);
				}
			}
		}
		return componentHolder.generatedComponent();
	}
	/**
	 * Same double-checked creation as lazyComponentThree. All the copies share componentHolder, so
	 * whichever runs first creates the single manager and the others reuse it.
	 */
	private Object lazyComponentFour() {
		if (componentHolder == null) {
			synchronized (lock) {
				if (componentHolder == null) {
					componentHolder = new FragmentComponentManager(this);
				}
			}
		}
		return componentHolder.generatedComponent();
	}
	private Object lazyComponentFive() {
		if (componentHolder == null) {
			synchronized (lock) {
				if (componentHolder == null) {
					componentHolder = new FragmentComponentManager(this);
				}
			}
		}
		return componentHolder.generatedComponent();
	}
	private Object lazyComponentSix() {
		if (componentHolder == null) {
			synchronized (lock) {
				if (componentHolder == null) {
					componentHolder = new FragmentComponentManager(this);
				}
			}
		}
		return componentHolder.generatedComponent();
	}
	private Object lazyComponentSeven() {
		if (componentHolder == null) {
			synchronized (lock) {
				if (componentHolder == null) {
					componentHolder = new FragmentComponentManager(this);
				}
			}
		}
		return componentHolder.generatedComponent();
	}

	/**
	 * Creates the wrapper only when none exists, so repeated attaches or getContext calls keep the
	 * first instance. The ensureComponent variants are identical; fragmentId only chooses which
	 * one is called.
	 */
	public void ensureComponentDefault() {
		if (componentManager == null) {
			// super.getContext() is used rather than this.getContext(). The override would still
			// see componentManager as null and call back into this method, looping without end
			// whenever a context is available.
			Context baseContext = super.getContext();
			componentManager = new HiltContextWrapper(baseContext, this);
			// Read after the wrapper is assigned. This flag decides whether getContext keeps
			// answering with the wrapper once the host context is gone.
			isInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public void ensureComponentSix() {
		if (componentManager == null) {
			Context baseContext = super.getContext();
			componentManager = new HiltContextWrapper(baseContext, this);
			isInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public void ensureComponentSeven() {
		if (componentManager == null) {
			Context baseContext = super.getContext();
			componentManager = new HiltContextWrapper(baseContext, this);
			isInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public void ensureComponentZero() {
		if (componentManager == null) {
			Context baseContext = super.getContext();
			componentManager = new HiltContextWrapper(baseContext, this);
			isInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public void ensureComponentOne() {
		if (componentManager == null) {
			Context baseContext = super.getContext();
			componentManager = new HiltContextWrapper(baseContext, this);
			isInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public void ensureComponentTwo() {
		if (componentManager == null) {
			Context baseContext = super.getContext();
			componentManager = new HiltContextWrapper(baseContext, this);
			isInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public void ensureComponentThree() {
		if (componentManager == null) {
			Context baseContext = super.getContext();
			componentManager = new HiltContextWrapper(baseContext, this);
			isInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public void ensureComponentFour() {
		if (componentManager == null) {
			Context baseContext = super.getContext();
			componentManager = new HiltContextWrapper(baseContext, this);
			isInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public void ensureComponentFive() {
		if (componentManager == null) {
			Context baseContext = super.getContext();
			componentManager = new HiltContextWrapper(baseContext, this);
			isInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Fills the concrete fragment's dependency fields from the component that getComponent
	 * returns. Every branch casts both this and the component, so fragmentId must match the
	 * subclass and the component must be an AppComponentImpl, or a ClassCastException is thrown.
	 * Most values come from providers on the app component, on its coreComponent or on its
	 * activityComponent; a few objects are built here with new.
	 */
	public final void injectFields() {
		switch (fragmentId) {
			case 0:
				if (!injected) {
					// The flag is set before any provider is asked. If a provider throws partway,
					// the flag stays true and a later attach does not retry the injection.
					injected = true;
					// If componentHolder is still null, this call creates the
					// FragmentComponentManager before the component is returned.
					DownloadPlayerFragmentInjector injector = (DownloadPlayerFragmentInjector) getComponent();
					DownloadPlayerFragment downloadPlayerFragment = (DownloadPlayerFragment) this;
					AppComponentImpl appComponentImpl = (AppComponentImpl) injector;
					// Configuration, settings, repository and subtitle bindings are read from the
					// app component's coreComponent.
					CoreComponent coreComponentImpl = ((AppComponentImpl) (Object) appComponentImpl).coreComponent;
					downloadPlayerFragment.developerConfiguration = (DeveloperConfiguration) coreComponentImpl.developerConfigurationProvider.get();
					downloadPlayerFragment.player = (BasePlayerController) appComponentImpl.playerControllerProvider.get();
					downloadPlayerFragment.playerViewManager = (PlayerViewManager) appComponentImpl.playerViewManagerProvider.get();
					downloadPlayerFragment.tvingAdPlayer = (PlayerConfig2) appComponentImpl.adManagerProvider.get();
					downloadPlayerFragment.playerUiConfig = (PlayerUiConfig) coreComponentImpl.downloadPlayerDependencyProvider.get();
					downloadPlayerFragment.downloadRepository = (DownloadRepository) coreComponentImpl.downloadRepository.get();
					downloadPlayerFragment.playerSettings = (PlayerSettings) coreComponentImpl.playerSettingsProvider.get();
					downloadPlayerFragment.subtitleManager = (SubtitleManager) coreComponentImpl.subtitleManagerProvider.get();
					// Screen, rotation and brightness bindings come from the activity-level
					// component, which also carries the Activity itself.
					ActivityComponentImpl activityComponentImpl = ((AppComponentImpl) (Object) appComponentImpl).activityComponent;
					downloadPlayerFragment.screenStateProvider = (ScreenStateProvider) activityComponentImpl.screenStateProviderProvider.get();
					// Built from two fields assigned above, so screenStateProvider and
					// playerSettings must be set before this line. Moving it earlier would hand
					// the constructor unset fields.
					downloadPlayerFragment.screenState = new PlayerScreenState(downloadPlayerFragment.screenStateProvider, downloadPlayerFragment.playerSettings);
					downloadPlayerFragment.screenRotationManager = (ScreenRotationManager2) activityComponentImpl.screenRotationManagerProvider.get();
					downloadPlayerFragment.pipManager = (PipManager) appComponentImpl.pipManagerProvider.get();
					downloadPlayerFragment.brightnessManager = (ControllerHelper) activityComponentImpl.controllerHelperProvider.get();
					Activity activity = activityComponentImpl.activity;
					// Throws NullPointerException when the activity component holds no Activity,
					// before VolumeManager could receive a null.
					Objects.requireNonNull(activity);
					// VolumeManager is constructed here for each fragment from the Activity, not
					// fetched from a provider.
					downloadPlayerFragment.volumeManager = new VolumeManager(activity);
					downloadPlayerFragment.analyticsEventCollector = (AnalyticsEventCollector) coreComponentImpl.analyticsEventCollectorProvider.get();
					downloadPlayerFragment.isSignedInUseCase = coreComponentImpl.createSignInUseCase();
					downloadPlayerFragment.controllerEventHandler = (PlaybackControllerEventHandler) appComponentImpl.controllerEventHandlerProvider.get();
				}
				break;
			// HomeFragment stores four fields, each taken from a provider on the core or activity
			// component.
			case 1:
				if (!injected) {
					injected = true;
					HomeFragment homeFragment = (HomeFragment) this;
					HomeFragmentInjector generatedComponent = (HomeFragmentInjector) getComponent();
					AppComponentImpl appComponentImpl = (AppComponentImpl) (Object) generatedComponent;
					CoreComponent coreComponentImpl = ((AppComponentImpl) (Object) appComponentImpl).coreComponent;
					PreferenceStore preferenceStore = (PreferenceStore) coreComponentImpl.preferenceStoreProvider.get();
					AnalyticsEventCollector analyticsEventCollector = (AnalyticsEventCollector) coreComponentImpl.analyticsEventCollectorProvider.get();
					homeFragment.screenStateProvider = (ScreenStateProvider) appComponentImpl.activityComponent.screenStateProviderProvider.get();
					homeFragment.windowInsetsStateProvider = (WindowInsetsStateProvider) coreComponentImpl.windowInsetsStateProviderProvider.get();
					homeFragment.authGateNavigator = (AuthGateNavigator) coreComponentImpl.authGateNavigatorProvider.get();
					homeFragment.homeNavigator = (HomeNavigator) coreComponentImpl.infoPageNavigatorProvider.get();
				}
				break;
			// PlayerDetailFragment is mostly filled by provider lookups. The exception is a
			// PlayerDialogHelper built here from the app component's owner and a screen-state
			// provider fetched a second time rather than read from the field.
			case 2:
				if (!injected) {
					injected = true;
					PlayerDetailFragment playerDetailFragment = (PlayerDetailFragment) this;
					PlayerDetailFragmentInjector injector = (PlayerDetailFragmentInjector) getComponent();
					AppComponentImpl appComponentImpl = (AppComponentImpl) (Object) injector;
					CoreComponent coreComponentImpl = ((AppComponentImpl) (Object) appComponentImpl).coreComponent;
					ActivityComponentImpl activityComponentImpl = ((AppComponentImpl) (Object) appComponentImpl).activityComponent;
					playerDetailFragment.networkStateProvider = (NetworkStateProvider) coreComponentImpl.networkStatusProvider.get();
					playerDetailFragment.screenStateProvider = (ScreenStateProvider) activityComponentImpl.screenStateProviderProvider.get();
					playerDetailFragment.screenRotationManager = (ScreenRotationManager2) activityComponentImpl.screenRotationManagerProvider.get();
					playerDetailFragment.fullscreenModeManager = (FullscreenModeManager) activityComponentImpl.playerActivityHelperProvider.get();
					playerDetailFragment.dialogHelper = new PlayerDialogHelper(appComponentImpl.owner, (ScreenStateProvider) activityComponentImpl.screenStateProviderProvider.get());
					playerDetailFragment.playerOverlayHelper = (PlayerSettings) coreComponentImpl.playerSettingsProvider.get();
					playerDetailFragment.windowInsetsStateProvider = (WindowInsetsStateProvider) coreComponentImpl.windowInsetsStateProviderProvider.get();
					playerDetailFragment.downloadToolTipEventHolder = (DownloadToolTipEventHolder) coreComponentImpl.downloadToolTipEventHolderProvider.get();
					coreComponentImpl.createHostDependency();
					playerDetailFragment.contentEventHolder = coreComponentImpl.createContentEventHolder();
					playerDetailFragment.kboLiveUpdateEntry = (KboLiveUpdateEntry) coreComponentImpl.kboLiveUpdateEntryProvider.get();
				}
				break;
			// ShortDramaPlayerFragment: ShortsNavigator and ProfileTokenProvider are constructed
			// here around values from core-component providers, and FileFactory is made with no
			// arguments. Each fragment therefore gets its own instances of those three.
			case 3:
				if (!injected) {
					injected = true;
					ShortDramaPlayerFragment shortDramaPlayerFragment = (ShortDramaPlayerFragment) this;
					ShortDramaPlayerFragmentInjector injector = (ShortDramaPlayerFragmentInjector) getComponent();
					AppComponentImpl appComponentImpl = (AppComponentImpl) (Object) injector;
					shortDramaPlayerFragment.player = (BasePlayerController) ((AppComponentImpl) (Object) appComponentImpl).playerControllerProvider.get();
					shortDramaPlayerFragment.playerViewManager = (PlayerViewManager) appComponentImpl.playerViewManagerProvider.get();
					shortDramaPlayerFragment.subtitleManager = (SubtitleManager) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.subtitleManagerProvider.get();
					shortDramaPlayerFragment.fileFactory = new FileFactory();
					shortDramaPlayerFragment.screenStateProvider = (ScreenStateProvider) ((AppComponentImpl) (Object) appComponentImpl).activityComponent.screenStateProviderProvider.get();
					shortDramaPlayerFragment.shortsNavigator = new ShortsNavigator((AppInfoSource) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.providerD.get());
					shortDramaPlayerFragment.identificationNavigator = (IdentificationNavigator) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.shortsPlaybackStateHolderProvider.get();
					shortDramaPlayerFragment.profileTokenProvider = new ProfileTokenProvider(((AppComponentImpl) (Object) appComponentImpl).coreComponent.createBasicAuthHeaders());
					shortDramaPlayerFragment.windowInsetsStateProvider = (WindowInsetsStateProvider) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.windowInsetsStateProviderProvider.get();
					shortDramaPlayerFragment.developerConfiguration = (DeveloperConfiguration) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.developerConfigurationProvider.get();
					shortDramaPlayerFragment.introMenuHolder = (IntroMenuHolder) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.introMenuHolderProvider.get();
					shortDramaPlayerFragment.authGateNavigator = (AuthGateNavigator) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.authGateNavigatorProvider.get();
				}
				break;
			// ShortsFragment gets much the same set as case 3, without the subtitle manager and
			// FileFactory, and adds the cast manager and the lifecycle-owner holder. Several
			// fields receive types other than their names suggest; for example, mediaSessionHolder
			// gets the AuthGateNavigator.
			case 4:
				if (!injected) {
					injected = true;
					ShortsFragment shortsFragment = (ShortsFragment) this;
					ShortsFragmentInjector injector = (ShortsFragmentInjector) getComponent();
					AppComponentImpl appComponentImpl = (AppComponentImpl) (Object) injector;
					shortsFragment.googleCastManager = (GoogleCastManager) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.googleCastManagerProvider.get();
					shortsFragment.screenStateProvider = (ScreenStateProvider) ((AppComponentImpl) (Object) appComponentImpl).activityComponent.screenStateProviderProvider.get();
					shortsFragment.player = (BasePlayerController) appComponentImpl.playerControllerProvider.get();
					shortsFragment.playerViewManager = (PlayerViewManager) appComponentImpl.playerViewManagerProvider.get();
					shortsFragment.currentTopRouteHolder = (LifecycleOwnerHolder) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.lifecycleOwnerHolderProvider.get();
					shortsFragment.windowInsetsStateProvider = (WindowInsetsStateProvider) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.windowInsetsStateProviderProvider.get();
					shortsFragment.developerConfiguration = (DeveloperConfiguration) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.developerConfigurationProvider.get();
					shortsFragment.currentMenuStateHolder = (IntroMenuHolder) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.introMenuHolderProvider.get();
					shortsFragment.mediaSessionHolder = (AuthGateNavigator) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.authGateNavigatorProvider.get();
					shortsFragment.shortsNavigator = new ShortsNavigator((AppInfoSource) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.providerD.get());
					shortsFragment.playbackStateHolder = (IdentificationNavigator) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.shortsPlaybackStateHolderProvider.get();
					shortsFragment.adPlaybackHolder = new ProfileTokenProvider(((AppComponentImpl) (Object) appComponentImpl).coreComponent.createBasicAuthHeaders());
				}
				break;
			// ShortsItemFragment: playerController receives the ScreenStateProvider, and
			// shortsAdapter receives the ThemeSpec from the app component, so those fields hold
			// these types.
			case 5:
				if (!injected) {
					injected = true;
					ShortsItemFragment shortsItemFragment = (ShortsItemFragment) this;
					ShortsItemFragmentInjector injector = (ShortsItemFragmentInjector) getComponent();
					AppComponentImpl appComponentImpl = (AppComponentImpl) (Object) injector;
					shortsItemFragment.playerController = (ScreenStateProvider) ((AppComponentImpl) (Object) appComponentImpl).activityComponent.screenStateProviderProvider.get();
					shortsItemFragment.developerConfiguration = (DeveloperConfiguration) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.developerConfigurationProvider.get();
					shortsItemFragment.identificationNavigator = (IdentificationNavigator) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.shortsPlaybackStateHolderProvider.get();
					shortsItemFragment.getProfileTokenUseCase = new ProfileTokenProvider(((AppComponentImpl) (Object) appComponentImpl).coreComponent.createBasicAuthHeaders());
					PlayerSettings playerSettings = (PlayerSettings) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.playerSettingsProvider.get();
					shortsItemFragment.shortsAdapter = (ThemeSpec) appComponentImpl.themeSpecProvider.get();
				}
				break;
			// TvQrLoginErrorFragment: its navigator wraps a fresh host dependency from the core
			// component in a new FragmentHostDelegate. No app- or activity-level providers are
			// used.
			case 6:
				if (!injected) {
					injected = true;
					TvQrLoginErrorFragment fragmentHost = (TvQrLoginErrorFragment) this;
					FragmentHostInjector injector = (FragmentHostInjector) getComponent();
					CoreComponent coreComponentImpl = ((AppComponentImpl) (Object) injector).coreComponent;
					fragmentHost.navigator = new FragmentHostDelegate(coreComponentImpl.createHostDependency());
				}
				break;
			// KboPlayerFragment gets a new WebViewJavascriptManager for each fragment, and
			// backPressHandler is filled from the window-insets provider.
			case 7:
				if (!injected) {
					injected = true;
					KboPlayerFragment kboPlayerFragment = (KboPlayerFragment) this;
					KboPlayerFragmentInjector injector = (KboPlayerFragmentInjector) getComponent();
					AppComponentImpl appComponentImpl = (AppComponentImpl) (Object) injector;
					kboPlayerFragment.screenStateProvider = (ScreenStateProvider) ((AppComponentImpl) (Object) appComponentImpl).activityComponent.screenStateProviderProvider.get();
					kboPlayerFragment.backPressHandler = (WindowInsetsStateProvider) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.windowInsetsStateProviderProvider.get();
					kboPlayerFragment.javascriptManager = new WebViewJavascriptManager();
					kboPlayerFragment.sportsNavigator = (SportsNavigator) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.sportsNavigatorProvider.get();
				}
				break;
			// Id 8 has no case of its own and falls to the default branch. PlayerFragment has the
			// largest set of fields; requireContext below goes through the overridden getContext
			// and so yields the cached wrapper.
			case 9:
				if (!injected) {
					injected = true;
					PlayerFragment playerFragment = (PlayerFragment) this;
					// Cast straight to AppComponentImpl without an injector interface in between;
					// the object is the same either way.
					AppComponentImpl appComponentImpl = (AppComponentImpl) getComponent();
					CoreComponent coreComponentImpl = appComponentImpl.coreComponent;
					playerFragment.player = (BasePlayerController) appComponentImpl.playerControllerProvider.get();
					playerFragment.playerViewManager = (PlayerViewManager) appComponentImpl.playerViewManagerProvider.get();
					playerFragment.screenStateProvider = (ScreenStateProvider) appComponentImpl.activityComponent.screenStateProviderProvider.get();
					playerFragment.playerSettings = (PlayerSettings) coreComponentImpl.playerSettingsProvider.get();
					playerFragment.networkStateProvider = (NetworkStateProvider) coreComponentImpl.networkStatusProvider.get();
					playerFragment.developerConfiguration = (DeveloperConfiguration) coreComponentImpl.developerConfigurationProvider.get();
					playerFragment.analyticsEventCollector = (AnalyticsEventCollector) coreComponentImpl.analyticsEventCollectorProvider.get();
					playerFragment.googleCastManager = (GoogleCastManager) coreComponentImpl.googleCastManagerProvider.get();
					playerFragment.authGateNavigator = (AuthGateNavigator) coreComponentImpl.authGateNavigatorProvider.get();
					playerFragment.playerNavigator = new PlayerNavigator(new WebUrlProvider());
					// MembershipTypeResolver wraps a new AppPreference made from the wrapped
					// context that requireContext returns.
					playerFragment.membershipTypeResolver = new membership.MembershipTypeResolver(new AppPreference(playerFragment.requireContext()));
					playerFragment.adPlayer = (PlayerConfig2) appComponentImpl.adManagerProvider.get();
					playerFragment.sportsMetadataRepository = (SportsRepository) coreComponentImpl.providerM8.get();
					// Both repository fields are taken from providerM8; whether they hold the same
					// instance depends on that provider.
					playerFragment.sportsPlayerFeatureRepository = (SportsRepository) coreComponentImpl.providerM8.get();
					playerFragment.thumbnailLoader = (ThumbnailLoader) coreComponentImpl.thumbnailLoaderProvider.get();
					playerFragment.scenePreviewProviderStore = (SeekPreviewState) coreComponentImpl.providerJ8.get();
					playerFragment.brightnessManager = (ControllerHelper) appComponentImpl.activityComponent.controllerHelperProvider.get();
					// requireActivity succeeds when reached from onAttach, because super.onAttach
					// has already bound the host.
					playerFragment.volumeManager = new VolumeManager(playerFragment.requireActivity());
					playerFragment.pipManager = (PipManager) appComponentImpl.pipManagerProvider.get();
					// The connector gets the application context of the wrapped context. player is
					// cast to TvingExoPlayer, so a player controller of any other type makes this
					// throw ClassCastException.
					playerFragment.mediaNotification = new MediaNotificationConnector(playerFragment.requireContext().getApplicationContext(),
							(com.ralromex.player.core.data.player.TvingExoPlayer) playerFragment.player, (PlayerMediaSessionProvider) coreComponentImpl.contextHolderProvider.get());
				}
				break;
			// ShortsChainItemFragment needs only the activity-level screen-state provider.
			case 10:
				if (!injected) {
					injected = true;
					ShortsChainItemFragment shortsChainItemFragment = (ShortsChainItemFragment) this;
					AppComponentImpl appComponentImpl = (AppComponentImpl) getComponent();
					shortsChainItemFragment.screenStateProvider = (ScreenStateProvider) ((AppComponentImpl) (Object) appComponentImpl).activityComponent.screenStateProviderProvider.get();
				}
				break;
			default:
				// Any other fragmentId lands here and must be a KboWebFragment.
				if (!injected) {
					this.injected = true;
					// Throws ClassCastException if a fragment of another type is built with an id
					// that reaches this branch.
					KboWebFragment fragment = (KboWebFragment) this;
					MarkerInterface markerInterface = (MarkerInterface) getComponent();
					AppComponentImpl appComponentImpl = (AppComponentImpl) (Object) markerInterface;
					fragment.javascriptManager = new WebViewJavascriptManager();
					fragment.sportsNavigator = (SportsNavigator) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.sportsNavigatorProvider.get();
					fragment.screenStateProvider = (ScreenStateProvider) ((AppComponentImpl) (Object) appComponentImpl).activityComponent.screenStateProviderProvider.get();
					fragment.viewStateHolder = (WindowInsetsStateProvider) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.windowInsetsStateProviderProvider.get();
					fragment.eventHolder = (IntroMenuHolder) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.introMenuHolderProvider.get();
					fragment.downloadToolTipEventHolder = (DownloadToolTipEventHolder) ((AppComponentImpl) (Object) appComponentImpl).coreComponent.downloadToolTipEventHolderProvider.get();
				}
				break;
		}
	}

	/**
	 * Public alias used by injectFields; it only forwards to generatedComponent.
	 */
	public final Object getComponent() {
		return generatedComponent();
	}

	/**
	 * Returns the Hilt component held by the lazily created FragmentComponentManager. Cases 0 to 2
	 * and the default inline the double-checked creation, while cases 3 to 7 call the private
	 * copies. Every path checks and writes the same componentHolder, so the same manager's
	 * component comes back whichever branch runs.
	 */
	@Override
	public final Object generatedComponent() {
		switch (this.fragmentId) {
			case 0:
				if (componentHolder == null) {
					synchronized (lock) {
						if (componentHolder == null) {
							componentHolder = new FragmentComponentManager(this);
						}
					}
				}
				return componentHolder.generatedComponent();
			case 1:
				if (componentHolder == null) {
					synchronized (lock) {
						if (componentHolder == null) {
							componentHolder = new FragmentComponentManager(this);
						}
					}
				}
				return componentHolder.generatedComponent();
			case 2:
				if (componentHolder == null) {
					synchronized (lock) {
						if (componentHolder == null) {
							componentHolder = new FragmentComponentManager(this);
						}
					}
				}
				return componentHolder.generatedComponent();
			case 3:
				return lazyComponentThree();
			case 4:
				return lazyComponentFour();
			case 5:
				return lazyComponentFive();
			case 6:
				return lazyComponentSix();
			case 7:
				return lazyComponentSeven();
			default:
				if (componentHolder == null) {
					synchronized (lock) {
						if (componentHolder == null) {
							componentHolder = new FragmentComponentManager(this);
						}
					}
				}
				return componentHolder.generatedComponent();
		}
	}

	/**
	 * Gives callers the cached HiltContextWrapper instead of the host context and builds it on
	 * first use. It returns null when super.getContext() is null and isInjectable is false. When
	 * isInjectable is true, the wrapper that was already built is returned even without a host
	 * context.
	 */
	@Override
	public final Context getContext() {
		HiltContextWrapper componentManager;
		boolean ctxAvailable;
		switch (this.fragmentId) {
			case 0:
				// Before attach, super.getContext() is null and isInjectable is false, so
				// ctxAvailable is false. After attach, the host context is non-null, so the
				// wrapper is built if needed and returned.
				ctxAvailable = super.getContext() != null || this.isInjectable;
				if (ctxAvailable) {
					ensureComponentZero();
					componentManager = this.componentManager;
					return componentManager;
				}
				// Null here matches Fragment's own behaviour of reporting no context while
				// unattached.
				componentManager = null;
				return componentManager;
			case 1:
				ctxAvailable = super.getContext() != null || this.isInjectable;
				if (ctxAvailable) {
					ensureComponentOne();
					componentManager = this.componentManager;
					return componentManager;
				}
				componentManager = null;
				return componentManager;
			case 2:
				ctxAvailable = super.getContext() != null || this.isInjectable;
				if (ctxAvailable) {
					ensureComponentTwo();
					componentManager = this.componentManager;
					return componentManager;
				}
				componentManager = null;
				return componentManager;
			case 3:
				ctxAvailable = super.getContext() != null || this.isInjectable;
				if (ctxAvailable) {
					ensureComponentThree();
					componentManager = this.componentManager;
					return componentManager;
				}
				componentManager = null;
				return componentManager;
			case 4:
				ctxAvailable = super.getContext() != null || this.isInjectable;
				if (ctxAvailable) {
					ensureComponentFour();
					componentManager = this.componentManager;
					return componentManager;
				}
				componentManager = null;
				return componentManager;
			case 5:
				ctxAvailable = super.getContext() != null || this.isInjectable;
				if (ctxAvailable) {
					ensureComponentFive();
					componentManager = this.componentManager;
					return componentManager;
				}
				componentManager = null;
				return componentManager;
			case 6:
				ctxAvailable = super.getContext() != null || this.isInjectable;
				if (ctxAvailable) {
					ensureComponentSix();
					componentManager = this.componentManager;
					return componentManager;
				}
				componentManager = null;
				return componentManager;
			case 7:
				ctxAvailable = super.getContext() != null || this.isInjectable;
				if (ctxAvailable) {
					ensureComponentSeven();
					componentManager = this.componentManager;
					return componentManager;
				}
				componentManager = null;
				return componentManager;
			default:
				ctxAvailable = super.getContext() != null || this.isInjectable;
				if (ctxAvailable) {
					ensureComponentDefault();
					componentManager = this.componentManager;
					return componentManager;
				}
				componentManager = null;
				return componentManager;
		}
	}

	/**
	 * Wraps the superclass default factory with Hilt's fragment factory; every branch makes the
	 * same call.
	 */
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory provider = super.getDefaultViewModelProviderFactory();
		switch (this.fragmentId) {
			case 0:
				return DefaultViewModelFactories.getFragmentFactory(this, provider);
			case 1:
				return DefaultViewModelFactories.getFragmentFactory(this, provider);
			case 2:
				return DefaultViewModelFactories.getFragmentFactory(this, provider);
			case 3:
				return DefaultViewModelFactories.getFragmentFactory(this, provider);
			case 4:
				return DefaultViewModelFactories.getFragmentFactory(this, provider);
			case 5:
				return DefaultViewModelFactories.getFragmentFactory(this, provider);
			case 6:
				return DefaultViewModelFactories.getFragmentFactory(this, provider);
			case 7:
				return DefaultViewModelFactories.getFragmentFactory(this, provider);
			default:
				return DefaultViewModelFactories.getFragmentFactory(this, provider);
		}
	}

	/**
	 * Attach path for the Activity overload. It first lets Fragment attach, then rejects a second
	 * attach to a different activity, then builds the wrapper and injects. The branches differ
	 * only in which identical ensureComponent method they call.
	 */
	@Override
	public final void onAttach(Activity activity) {
		HiltContextWrapper baseContext;
		boolean mismatched;
		switch (this.fragmentId) {
			case 0:
				super.onAttach(activity);
				baseContext = this.componentManager;
				// On first attach the wrapper is still null, so mismatched is false. On a later
				// attach, the Activity found behind the cached wrapper is compared by identity
				// with the one being attached.
				if (baseContext != null) {
					mismatched = FragmentComponentManager.findActivity(baseContext) != activity;
				} else {
					mismatched = false;
				}
				// Throws IllegalStateException when mismatched, so a wrapper built around the old
				// activity is not reused with the new one.
				Preconditions.checkState(!mismatched, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				// Must follow super.onAttach, so that super.getContext() is already the host
				// context the wrapper will wrap. injectFields then runs with the wrapper in place
				// for calls such as requireContext.
				ensureComponentZero();
				injectFields();
				break;
			case 1:
				super.onAttach(activity);
				baseContext = this.componentManager;
				if (baseContext != null) {
					mismatched = FragmentComponentManager.findActivity(baseContext) != activity;
				} else {
					mismatched = false;
				}
				Preconditions.checkState(!mismatched, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				ensureComponentOne();
				injectFields();
				break;
			case 2:
				super.onAttach(activity);
				baseContext = this.componentManager;
				if (baseContext != null) {
					mismatched = FragmentComponentManager.findActivity(baseContext) != activity;
				} else {
					mismatched = false;
				}
				Preconditions.checkState(!mismatched, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				ensureComponentTwo();
				injectFields();
				break;
			case 3:
				super.onAttach(activity);
				baseContext = this.componentManager;
				if (baseContext != null) {
					mismatched = FragmentComponentManager.findActivity(baseContext) != activity;
				} else {
					mismatched = false;
				}
				Preconditions.checkState(!mismatched, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				ensureComponentThree();
				injectFields();
				break;
			case 4:
				super.onAttach(activity);
				baseContext = this.componentManager;
				if (baseContext != null) {
					mismatched = FragmentComponentManager.findActivity(baseContext) != activity;
				} else {
					mismatched = false;
				}
				Preconditions.checkState(!mismatched, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				ensureComponentFour();
				injectFields();
				break;
			case 5:
				super.onAttach(activity);
				baseContext = this.componentManager;
				if (baseContext != null) {
					mismatched = FragmentComponentManager.findActivity(baseContext) != activity;
				} else {
					mismatched = false;
				}
				Preconditions.checkState(!mismatched, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				ensureComponentFive();
				injectFields();
				break;
			case 6:
				super.onAttach(activity);
				baseContext = this.componentManager;
				if (baseContext != null) {
					mismatched = FragmentComponentManager.findActivity(baseContext) != activity;
				} else {
					mismatched = false;
				}
				Preconditions.checkState(!mismatched, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				ensureComponentSix();
				injectFields();
				break;
			case 7:
				super.onAttach(activity);
				baseContext = this.componentManager;
				if (baseContext != null) {
					mismatched = FragmentComponentManager.findActivity(baseContext) != activity;
				} else {
					mismatched = false;
				}
				Preconditions.checkState(!mismatched, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				ensureComponentSeven();
				injectFields();
				break;
			default:
				super.onAttach(activity);
				baseContext = this.componentManager;
				if (baseContext != null) {
					mismatched = FragmentComponentManager.findActivity(baseContext) != activity;
				} else {
					mismatched = false;
				}
				Preconditions.checkState(!mismatched, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
				ensureComponentDefault();
				injectFields();
				break;
		}
	}

	/**
	 * Returns a clone of the superclass inflater whose context is a new HiltContextWrapper over
	 * that inflater and this fragment. A new wrapper is built on each call, separate from the
	 * cached componentManager.
	 */
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater;
		switch (fragmentId) {
			case 0:
				layoutInflater = super.onGetLayoutInflater(savedInstanceState);
				return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
			case 1:
				layoutInflater = super.onGetLayoutInflater(savedInstanceState);
				return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
			case 2:
				layoutInflater = super.onGetLayoutInflater(savedInstanceState);
				return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
			case 3:
				layoutInflater = super.onGetLayoutInflater(savedInstanceState);
				return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
			case 4:
				layoutInflater = super.onGetLayoutInflater(savedInstanceState);
				return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
			case 5:
				layoutInflater = super.onGetLayoutInflater(savedInstanceState);
				return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
			case 6:
				layoutInflater = super.onGetLayoutInflater(savedInstanceState);
				return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
			case 7:
				layoutInflater = super.onGetLayoutInflater(savedInstanceState);
				return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
			default:
				layoutInflater = super.onGetLayoutInflater(savedInstanceState);
				return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
		}
	}

	/**
	 * Same sequence without the activity check. The ensureComponent null test and the injected
	 * flag turn any repeat into a no-op, so if super.onAttach also routes through
	 * onAttach(Activity), the wrapper and fields are still set up once.
	 */
	@Override
	public void onAttach(Context ctx) {
		switch (fragmentId) {
			case 0:
				super.onAttach(ctx);
				ensureComponentZero();
				injectFields();
				break;
			case 1:
				super.onAttach(ctx);
				ensureComponentOne();
				injectFields();
				break;
			case 2:
				super.onAttach(ctx);
				ensureComponentTwo();
				injectFields();
				break;
			case 3:
				super.onAttach(ctx);
				ensureComponentThree();
				injectFields();
				break;
			case 4:
				super.onAttach(ctx);
				ensureComponentFour();
				injectFields();
				break;
			case 5:
				super.onAttach(ctx);
				ensureComponentFive();
				injectFields();
				break;
			case 6:
				super.onAttach(ctx);
				ensureComponentSix();
				injectFields();
				break;
			case 7:
				super.onAttach(ctx);
				ensureComponentSeven();
				injectFields();
				break;
			default:
				super.onAttach(ctx);
				ensureComponentDefault();
				injectFields();
				break;
		}
	}
}
