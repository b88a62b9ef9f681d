#!/bin/sh
# Turns a plain JSON (or text) file into the asset form BaseAdActivity.decryptAsset reads:
# Base64 (one line) of AES-128/CBC/PKCS7 ciphertext, with the key and IV given in decryptAsset.
# Usage: tools/encrypt-asset.sh plain.json [asset.json]   (writes to stdout without asset.json)
set -e
[ -n "$1" ] || { echo "usage: $0 plain.json [asset.json]" >&2; exit 1; }
hex() { printf '%s' "$1" | od -An -tx1 | tr -d ' \n'; }
[ -z "$2" ] || exec >"$2"
openssl enc -aes-128-cbc -K "$(hex AES_KEY_16_CHARS)" -iv "$(hex AES_IV_16_CHARS_)" -base64 -A -in "$1"
