/*
 * Builds a SignatureEntity from either a SignatureHolder or a Signature, copying resource,
 * signatureId and ticketId.
 */
@file:JvmName("SignatureEntityKt")

package com.evteren.db.entity

import app.address.SignatureHolder
import com.evteren.commonDomain.entity.Signature

fun SignatureHolder.toEntity()= SignatureEntity(this.resource,this.signatureId,this.ticketId)

fun Signature.toEntity()= SignatureEntity(this.resource,this.signatureId,this.ticketId)
