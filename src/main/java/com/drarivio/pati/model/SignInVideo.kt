/*
 * Single-field holder for an InviterRewards value named claimResult.
 */
package com.drarivio.pati.model

data class SignInVideo(
        var claimResult:InviterRewards
)
