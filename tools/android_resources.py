#!/usr/bin/env python3
"""Build step: unpacks the AARs Maven copied to target/aars, puts their classes on the class path
(target/classes) and runs Debian's aapt (v1) over the app's and the AARs' resources. aapt writes the
R classes (app and one per library package) and target/resources.ap_, the apk Robolectric reads."""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(base, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        return re.sub(r'<attr\s[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def unpack(aar, out):
    classes = os.path.join(target, "classes")
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                for name in j.namelist():
                    if name.endswith(".class") and not name.startswith("META-INF"):
                        j.extract(name, classes)
    res = os.path.join(out, "res")
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = rewrite_values(text)
        else:
            new = text.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    return package, (res if os.path.isdir(res) and os.listdir(res) else None)


def main():
    packages, res_dirs = [], []
    assets = os.path.join(target, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    if os.path.isdir(os.path.join(base, "src/main/assets")):
        shutil.copytree(os.path.join(base, "src/main/assets"), assets)
    os.makedirs(assets, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        out = os.path.join(target, "aar", os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        package, res = unpack(aar, out)
        if res:
            res_dirs.append(res)
            if package not in packages:
                packages.append(package)
        if os.path.isdir(os.path.join(out, "assets")):
            shutil.copytree(os.path.join(out, "assets"), assets, dirs_exist_ok=True)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-A", assets, "-I", framework, "--extra-packages", ":".join(packages),
            "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)


if __name__ == "__main__":
    main()
