#!/usr/bin/env python3
"""Runs Debian's aapt over the app's res (first, so it wins), the stand-ins' res and the libraries'
res that build/libs listed: R.java for co.taltevio.scannrapp and every library package into
target/generated-sources/r, and the compiled resources Robolectric loads into target/resources.ap_."""
import os
import subprocess
import sys

root, target, framework = sys.argv[1:4]
packages, res = ["com.microblink.library"], [os.path.join(root, "src/main/res"), os.path.join(root, "stubs/res")]
for line in open(os.path.normpath(os.path.join(target, "../../libs/target/aar-res.txt"))):
    if line.strip():
        package, _, folder = line.rstrip("\n").partition("\t")
        packages.append(package)
        if folder:
            res.append(folder)
out = os.path.join(target, "generated-sources/r")
os.makedirs(out, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
           "-I", framework, "-J", out, "-F", os.path.join(target, "resources.ap_"), "-A", os.path.join(root, "src/main/assets"),
           "--extra-packages", ":".join(packages)]
for folder in res:
    if os.path.isdir(folder):
        command += ["-S", folder]
subprocess.run(command, check=True)
