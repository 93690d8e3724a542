#!/usr/bin/env python3
"""Builds the Android resources for the Maven build (run by the pom at generate-sources).

  resources.py <aar dir> <app res dir> <manifest> <out dir> <cache dir>

1. Each unpacked AAR under <aar dir> that has res/ is normalised for the API 29
   framework-res.apk that Debian ships: <macro> definitions are inlined at their
   @macro/ uses and dropped, qualifier folders -v30 and above are dropped (but for layouts), framework
   attributes that API 29 lacks are dropped, and a top-level <attr> that androidx
   defines is dropped from the old support library. Each is compiled by aapt2 once
   and kept in <cache dir>.
2. The app's res/ is compiled, and all are linked against framework-res.apk into
   <out dir>/resources.ap_, with the app's R.java in <out dir>/r.
3. Each library whose AAR ships an R.txt gets its own R.java with just its own
   symbols, valued from the merged symbol table.
4. <out dir>/test_config.properties tells Robolectric where the manifest and the
   resource package are.
"""
import hashlib, os, re, shutil, subprocess, sys, xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "net.cj.cjhv.gs.tving"
VERSION = re.compile(r"-v(\d+)(?:-|$)")


def framework_attrs():
    out = subprocess.run(["aapt2", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"resource 0x01\w+ attr/(\w+)", out))


def package_of(manifest):
    m = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def normalise(src, dst, fw_attrs, macros, drop_attrs):
    """Copies res folder src to dst with the API 29 normalisation."""
    for folder in sorted(os.listdir(src)):
        m = VERSION.search(folder)
        # Layouts stay (their newer attributes are dropped below): Glance's code names layouts that only its -v31/-v33 folders hold.
        if m and int(m.group(1)) >= 30 and not folder.startswith("layout"):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            if folder.startswith("values"):
                text = re.sub(r"\s*<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
                text = re.sub(r"\s*<macro\b[^>]*/>", "", text)
                text = re.sub(r"<attr\b[^>]*?\bname=\"android:(\w+)\"[^>]*?(?:/>|>.*?</attr>)",
                              lambda a: "" if a.group(1) not in fw_attrs else a.group(0), text, flags=re.S)
                text = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*?(?:/>|>.*?</item>)",
                              lambda a: "" if a.group(1) not in fw_attrs else a.group(0), text, flags=re.S)
                if drop_attrs:
                    text = drop_defined(text, drop_attrs)
            else:
                text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                              lambda a: "" if a.group(1) not in fw_attrs else a.group(0), text)
            text = re.sub(r"@macro/(\w+)", lambda a: macros.get(a.group(1), a.group(0)), text)
            open(d, "w", encoding="utf-8").write(text)


def drop_defined(text, names):
    """Drops the top-level <attr> of each name, and the format of its uses in styleables."""
    root = ET.fromstring(text.encode("utf-8"))
    for attr in [a for a in root.findall("attr") if a.get("name") in names]:
        root.remove(attr)
    for styleable in root.findall("declare-styleable"):
        for attr in styleable.findall("attr"):
            if attr.get("name") in names:
                for child in list(attr):
                    attr.remove(child)
                attr.attrib = {"name": attr.get("name")}
    return ET.tostring(root, encoding="unicode")


def macros_of(res):
    found = {}
    for folder in os.listdir(res):
        if not folder.startswith("values"):
            continue
        for name in os.listdir(os.path.join(res, folder)):
            if name.endswith(".xml"):
                text = open(os.path.join(res, folder, name), encoding="utf-8").read()
                for m in re.finditer(r"<macro\s+name=\"(\w+)\"\s*>(.*?)</macro>", text, re.S):
                    found[m.group(1)] = m.group(2).strip()
    return found


def top_attrs(res):
    names = set()
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(res, folder)):
                if name.endswith(".xml"):
                    text = open(os.path.join(res, folder, name), encoding="utf-8").read()
                    names |= set(re.findall(r"<attr\b[^>]*?\bname=\"(\w+)\"", text))
    return names


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(f"resources.py: failed: {' '.join(cmd[:3])} ...")


def main(aar_dir, app_res, manifest, out, cache):
    os.makedirs(cache, exist_ok=True)
    libs = []  # (name, res dir, package, R.txt)
    # The old support libraries come first, so that androidx's resources of the same name (appcompat's layouts) win.
    for name in sorted(os.listdir(aar_dir), key=lambda n: (not n.startswith("com.android.support"), n)):
        base = os.path.join(aar_dir, name)
        res = os.path.join(base, "res")
        mf = os.path.join(base, "AndroidManifest.xml")
        pkg = package_of(mf) if os.path.isfile(mf) else None
        has_res = os.path.isdir(res) and any(os.listdir(os.path.join(res, f)) for f in os.listdir(res))
        libs.append((name, res if has_res else None, pkg, os.path.join(base, "R.txt")))
    with_res = [l for l in libs if l[1]]
    fw_attrs = framework_attrs()
    macros = {}
    for _, res, _, _ in with_res:
        macros.update(macros_of(res))
    androidx_attrs = set()
    for name, res, _, _ in with_res:
        if not name.startswith("com.android.support"):
            androidx_attrs |= top_attrs(res)
    flats = []
    key = hashlib.sha1(open(__file__, "rb").read()).hexdigest()[:10]
    for name, res, _, _ in with_res:
        flat = os.path.join(cache, f"{name}-{key}.zip")
        if not os.path.isfile(flat):
            tmp = os.path.join(out, "norm", name)
            shutil.rmtree(tmp, ignore_errors=True)
            drop = androidx_attrs if name.startswith("com.android.support") else set()
            normalise(res, tmp, fw_attrs, macros, drop)
            run(["aapt2", "compile", "--dir", tmp, "-o", flat + ".tmp"])
            os.replace(flat + ".tmp", flat)
        flats.append(flat)
    app_flat = os.path.join(out, "app.zip")
    if os.path.isdir(app_res):
        run(["aapt2", "compile", "--dir", app_res, "-o", app_flat])
    gen = os.path.join(out, "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(out, "R.txt")
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", manifest, "--auto-add-overlay",
           "--java", gen, "--output-text-symbols", symbols, "-o", os.path.join(out, "resources.ap_")]
    stable = os.path.join(os.path.dirname(manifest), "stable-ids.txt")
    if os.path.isfile(stable):
        cmd += ["--stable-ids", stable]
    for flat in flats:
        cmd += ["-R", flat]
    if os.path.isfile(app_flat):
        cmd += ["-R", app_flat]
    run(cmd)
    library_r(libs, symbols, gen)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.abspath(manifest)}\n"
                f"android_resource_apk={os.path.abspath(os.path.join(out, 'resources.ap_'))}\n"
                f"android_custom_package={APP_PACKAGE}\n")


def framework_slots(lines, values):
    """The styleables of a library's R.txt that name framework attributes API 29 lacks (android:lStar), which the link
    dropped: each gets its array with the attribute's id back in place (ids ascending, as the framework reads them) and
    every index of it renumbered, so that the library's code finds its fields; a dropped attribute has no value."""
    arrays = {p[2]: p[3] for p in lines if len(p) == 4 and p[0] == "int[]" and p[1] == "styleable"}
    out = {}
    for name, lib_array in arrays.items():
        if ("styleable", name) not in values:
            continue
        lib_ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", lib_array)]
        merged_ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", values[("styleable", name)][1])]
        children = [p for p in lines if len(p) == 4 and p[0] == "int" and p[1] == "styleable" and p[2].startswith(name + "_")
                    and not any(p[2].startswith(o + "_") and len(o) > len(name) for o in arrays)]
        missing = [p for p in children if ("styleable", p[2]) not in values and p[2][len(name) + 1:].startswith("android_")]
        if not missing:
            continue
        ids = {}
        for p in children:
            if ("styleable", p[2]) in values:
                ids[p[2]] = merged_ids[int(values[("styleable", p[2])][1])]
            else:
                ids[p[2]] = lib_ids[int(p[3])]
        if any(p[2] not in ids for p in missing):
            continue
        array = sorted(set(merged_ids) | {ids[p[2]] for p in missing})
        out[("styleable", name)] = ("int[]", "{ " + ", ".join("0x%08x" % i for i in array) + " }")
        for p in children:
            out[("styleable", p[2])] = ("int", str(array.index(ids[p[2]])))
    return out


def library_r(libs, symbols, gen):
    """Writes R.java for each library package from its R.txt, valued from the merged table."""
    values = {}
    for line in open(symbols, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3])
    done = {APP_PACKAGE}
    for _, _, pkg, rtxt in libs:
        if not pkg or pkg in done or not os.path.isfile(rtxt):
            continue
        done.add(pkg)
        types = {}
        lines = [line.rstrip("\n").split(" ", 3) for line in open(rtxt, encoding="utf-8")]
        dropped = framework_slots(lines, values)
        for parts in lines:
            if len(parts) == 4 and (parts[1], parts[2]) in dropped:
                types.setdefault(parts[1], []).append((parts[2],) + dropped[(parts[1], parts[2])])
            elif len(parts) == 4 and (parts[1], parts[2]) in values:
                types.setdefault(parts[1], []).append((parts[2],) + values[(parts[1], parts[2])])
            elif len(parts) == 4 and parts[1] == "styleable" and "_android_" in parts[2]:
                # A framework attribute that API 29 lacks was dropped from its styleable: its index reads the
                # library's own attribute of that name (ColorStateListItem_android_lStar reads ColorStateListItem_lStar).
                own = ("styleable", parts[2].replace("_android_", "_", 1))
                if own in values:
                    types.setdefault(parts[1], []).append((parts[2],) + values[own])
        if not types:
            continue
        body = [f"package {pkg};\n\npublic final class R {{"]
        for t in sorted(types):
            body.append(f"  public static final class {t} {{")
            for name, kind, value in types[t]:
                if kind == "int[]":
                    body.append(f"    public static int[] {name} = {value.replace('{', '{').replace('}', '}')};")
                else:
                    body.append(f"    public static int {name} = {value};")
            body.append("  }")
        body.append("}\n")
        d = os.path.join(gen, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(body))


if __name__ == "__main__":
    main(*sys.argv[1:6])
