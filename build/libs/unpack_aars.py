#!/usr/bin/env python3
"""Unpacks the AARs that target/aars.txt lists (in dependency order): their classes (classes.jar and
libs/*.jar) into target/classes, their res/ into target/aar/<name>/res, and writes
target/aar-res.txt, a line "package<TAB>res folder" for each AAR with resources, for aapt."""
import io
import os
import re
import struct
import sys
import zipfile

target = sys.argv[1]
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)


def too_new(name, data):
    # kotlinc 1.7 cannot read .kotlin_module files written by Kotlin 1.9 or later.
    if not name.endswith(".kotlin_module") or len(data) < 12:
        return False
    count = struct.unpack(">i", data[:4])[0]
    major, minor = struct.unpack(">ii", data[4:12]) if count >= 2 else (0, 0)
    return (major, minor) > (1, 8)


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir():
                continue
            body = jar.read(entry)
            if too_new(entry.filename, body):
                continue
            out = os.path.join(classes, entry.filename)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(body)


lines = []
paths = open(os.path.join(target, "aars.txt")).read().strip().split(os.pathsep)
for path in filter(None, paths):
    name = os.path.basename(path)[:-4]
    with zipfile.ZipFile(path) as aar:
        names = aar.namelist()
        for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
            unpack_jar(aar.read(jar))
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        rtxt = aar.read("R.txt").strip() if "R.txt" in names else b""
        if not res and not rtxt:
            continue
        package = re.search(rb'package="([^"]+)"', aar.read("AndroidManifest.xml")).group(1).decode()
        resdir = os.path.join(target, "aar", name, "res")
        for n in res:
            out = os.path.join(target, "aar", name, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            body = aar.read(n)
            if "/values" in n:
                # aapt 1 refuses a format on a redeclared android: attribute,
                body = re.sub(rb'(<attr\s+)format="[^"]*"\s+(name="android:)', rb"\1\2", body)
                body = re.sub(rb'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', rb"\1", body)
                # Nor does it know aapt2's short <id name="…"/> form.
                body = re.sub(rb'<id\s+name=', rb'<item type="id" name=', body)
            with open(out, "wb") as f:
                f.write(body)
        lines.append(package + "\t" + (resdir if res else ""))

with open(os.path.join(target, "aar-res.txt"), "w") as f:
    f.write("\n".join(lines) + "\n")
