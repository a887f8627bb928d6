/*
 * Reply of the login-password check.
 */
package com.valdenix.net.beans.wallet;

import com.valdenix.net.beans.BaseResult;

public class VerifyPassword extends BaseResult {
}
