package com.selrotix.core.base;

/**
 * A fragment that makes requests; the request plumbing is BaseFragment's.
 */
public abstract class HttpFragment extends BaseFragment {
}
