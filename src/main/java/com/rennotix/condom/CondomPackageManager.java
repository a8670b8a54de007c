/*
 * Wraps a PackageManager so that package, permission, service and receiver lookups pass through a
 * shared CondomCore. Each intercepted method gives mCondom an outbound type, a target and an
 * anonymous procedure that calls the base method. Single lookups use proceed with a fallback
 * value, and list lookups use proceedQuery with a function that maps each result to its package
 * name. A null result for application or package info becomes NameNotFoundException, and
 * getPackageInfo can add spoofed permissions for the app's own package.
 */
package com.rennotix.condom;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Package manager wrapper which intercepts and filters the responses
 */
public class CondomPackageManager extends PackageManagerWrapper {

	/**
	 * PERMISSION_DENIED is the fallback value handed to proceed alongside the call to the base
	 * checkPermission.
	 */
	@Override public int checkPermission(final String permName, final String pkgName) {
		return mCondom.proceed(OutboundType.CHECK_PERMISSION, pkgName, PackageManager.PERMISSION_DENIED,
				new CondomCore.WrappedValueProcedure<Integer>(){
					@Override public Integer proceed() {
						return CondomPackageManager.super.checkPermission(permName, pkgName);
					}});
	}

	/**
	 * null is the value for a blocked lookup here. As in getPackageInfo below, it is turned into
	 * NameNotFoundException.
	 */
	@Override public ApplicationInfo getApplicationInfo(final String pkg, final int flags) throws NameNotFoundException {
		final ApplicationInfo info = mCondom.proceed(OutboundType.GET_APPLICATION_INFO, pkg, null,
				new CondomCore.WrappedValueProcedureThrows<ApplicationInfo, NameNotFoundException>(){
					@Override public ApplicationInfo proceed() throws NameNotFoundException {
						return CondomPackageManager.super.getApplicationInfo(pkg, flags);
					}});
		if (info == null) throw new NameNotFoundException(pkg);
		return info;
	}

	/**
	 * Not filtered: it logs a concern through mCondom and returns the base list unchanged.
	 */
	@Override public List<ApplicationInfo> getInstalledApplications(final int flags) {
		mCondom.logConcern(TAG, "PackageManager.getInstalledApplications");
		return super.getInstalledApplications(flags);
	}

	/**
	 * Same as getInstalledApplications: it only logs and then returns the base result.
	 */
	@Override public List<PackageInfo> getInstalledPackages(final int flags) {
		mCondom.logConcern(TAG, "PackageManager.getInstalledPackages");
		return super.getInstalledPackages(flags);
	}

	/**
	 * The base array is turned into a list so that proceedQuery can filter it with
	 * IDENTITY_FUNCTION, since each element is already a package name. A null result, or a list
	 * left empty after filtering, is returned as null.
	 */
	@Override @Nullable public String[] getPackagesForUid(final int uid) {
		List<String> pkgs = mCondom.proceedQuery(OutboundType.QUERY_PACKAGES, null,
				new CondomCore.WrappedValueProcedure<List<String>>(){
				@Nullable
				@Override public List<String> proceed() {
					String[] pkgs = CondomPackageManager.super.getPackagesForUid(uid);
					return pkgs != null ? Arrays.asList(pkgs) : null;
				}}, IDENTITY_FUNCTION);
		return pkgs == null || pkgs.isEmpty() ? null : pkgs.toArray(new String[0]);
	}

	@Override public List<ResolveInfo> queryBroadcastReceivers(final Intent intent, final int flags) {
		return mCondom.proceedQuery(OutboundType.QUERY_RECEIVERS, intent, new CondomCore.WrappedValueProcedure<List<ResolveInfo>>() {
			@Override public List<ResolveInfo> proceed() {
				return CondomPackageManager.super.queryBroadcastReceivers(intent, flags); }
		}, CondomCore.RECEIVER_PACKAGE_GETTER);
	}

	@Override public List<ResolveInfo> queryIntentServices(final Intent intent, final int flags) {
		// The flags are read before proceedQuery and set back on the intent before
		// filterCandidates, so filtering sees the caller's flags even if they were changed in
		// between.
		final int original_intent_flags = intent.getFlags();
		return mCondom.proceedQuery(OutboundType.QUERY_SERVICES, intent, new CondomCore.WrappedValueProcedure<List<ResolveInfo>>() {
			@Override public List<ResolveInfo> proceed() {
				final List<ResolveInfo> candidates = CondomPackageManager.super.queryIntentServices(intent, flags);
				mCondom.filterCandidates(OutboundType.QUERY_SERVICES, intent.setFlags(original_intent_flags),
						candidates, TAG, true);
				return candidates;
			}
		}, CondomCore.SERVICE_PACKAGE_GETTER);
	}

	@Override public ProviderInfo resolveContentProvider(final String authority, final int flags) {
		final ProviderInfo provider = super.resolveContentProvider(authority, flags);
		// The base lookup runs first, and the provider is returned only if shouldAllowProvider
		// accepts it; otherwise the result is null.
		return ! mCondom.shouldAllowProvider(provider) ? null : provider;
	}

	@Override public ResolveInfo resolveService(final Intent intent, final int flags) {
		final int original_intent_flags = intent.getFlags();
		return mCondom.proceed(OutboundType.QUERY_SERVICES, intent, null, new CondomCore.WrappedValueProcedure<ResolveInfo>() {
			@Override public ResolveInfo proceed() {
				// With no background-service exclusion and no outbound judge there is nothing to
				// filter, so the base answer is returned as is.
				if (! mCondom.mExcludeBackgroundServices && mCondom.mOutboundJudge == null)	// Bypass interception
					return CondomPackageManager.super.resolveService(intent, flags);

				// Otherwise every matching service is queried, and filterCandidates picks the
				// result. It is called with false here, whereas queryIntentServices passes true.
				final List<ResolveInfo> candidates = CondomPackageManager.super.queryIntentServices(intent, flags);
				final Intent filtered_intent = intent.setFlags(original_intent_flags);
				return mCondom.filterCandidates(OutboundType.QUERY_SERVICES, filtered_intent, candidates, TAG, false);
			}
		});
	}

	@NonNull @RequiresApi(21) @Override public PackageInstaller getPackageInstaller() {
		// Every call throws, so on API 21 and later no PackageInstaller can be obtained through
		// this wrapper.
		throw new UnsupportedOperationException("PackageManager.getPackageInstaller() is not yet supported by Project Condom. If it causes trouble, please file an issue on GitHub.");
	}

	@Override public PackageInfo getPackageInfo(final String pkg, final int flags) throws NameNotFoundException {
		final PackageInfo info = mCondom.proceed(OutboundType.GET_PACKAGE_INFO, pkg, null, new CondomCore.WrappedValueProcedureThrows<PackageInfo, NameNotFoundException>() {
			@Override public PackageInfo proceed() throws NameNotFoundException {
				return CondomPackageManager.super.getPackageInfo(pkg, flags);
			}
		});
		if (info == null) throw new NameNotFoundException(pkg);

		// Spoofing applies only when GET_PERMISSIONS was requested, spoof permissions exist, and
		// pkg is this app's own package. For example, requested [A, B] and spoof [B, C] give extra
		// [C], so requestedPermissions becomes [A, B, C].
		if ((flags & PackageManager.GET_PERMISSIONS) != 0 && ! mCondom.getSpoofPermissions().isEmpty() && mCondom.getPackageName().equals(pkg)) {
			final List<String> requested = info.requestedPermissions == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(info.requestedPermissions));
			final List<String> extra = new ArrayList<>(mCondom.getSpoofPermissions());
			extra.removeAll(requested);
			if (! extra.isEmpty()) {
				requested.addAll(extra);
				info.requestedPermissions = requested.toArray(new String[requested.size()]);
			}
			// The flags array is resized to requested.size(), which equals
			// requestedPermissions.length in both branches above. Each spoofed entry is then
			// marked as granted: in the example, the flags grow from two entries to three, and
			// those for B and C become REQUESTED_PERMISSION_GRANTED if shouldSpoofPermission
			// accepts them.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				int[] requested_flags = info.requestedPermissionsFlags;
				if (requested_flags == null) requested_flags = new int[requested.size()];
				else requested_flags = Arrays.copyOf(requested_flags, requested.size());	// The extended part is initialized to 0
				for (int i = 0; i < info.requestedPermissions.length; ++i)
					if (mCondom.shouldSpoofPermission(info.requestedPermissions[i]))
						requested_flags[i] = PackageInfo.REQUESTED_PERMISSION_GRANTED;
				info.requestedPermissionsFlags = requested_flags;
			}
		}

		return info;
	}

	/**
	 * TAG is the label passed to logConcern and to filterCandidates.
	 */
	public CondomPackageManager(final CondomCore condom, final PackageManager base, final String tag) {
		super(base);
		mCondom = condom;
		TAG = tag;
	}

	/**
	 * Identity mapping for getPackagesForUid, whose results are already package names.
	 */
	private static final CondomCore.Function<String, String> IDENTITY_FUNCTION = new CondomCore.Function<String, String>() {
		@Override public String apply(final String pkg) {
			return pkg;
		}
	};

	private final CondomCore mCondom;
	private final String TAG;
}
