/*
 * ProvisionState is another name for the same type, Provisioning.
 */
package com.ralromex.core.domain.intro.model.provision

typealias ProvisionState = Provisioning
