package com.selrotix.infoport.base;

/**
 * A toolbar screen that makes requests; the request plumbing is BaseActivity's.
 */
public abstract class HttpToolBarActivity extends ToolBarActivity {
}
