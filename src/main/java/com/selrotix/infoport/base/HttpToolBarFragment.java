package com.selrotix.infoport.base;

/**
 * A toolbar fragment that makes requests; the request plumbing is BaseFragment's.
 */
public abstract class HttpToolBarFragment extends ToolBarFragment {
}
