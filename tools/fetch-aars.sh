#!/usr/bin/env bash
# Puts the project's AAR dependencies where Maven can read them: every G:A:jar:V that
# `mvn dependency:resolve` can't find is downloaded as an AAR (from a throwaway pom outside the
# project), and its classes.jar, with its libs/*.jar merged in, is written beside it as A-V.jar.
# Run once per machine before the build; it repeats until nothing is missing.
set -euo pipefail
cd "$(dirname "$0")/.."
repo="${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}"
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT

for round in $(seq 1 12); do
    log="$work/resolve.log"
    if mvn -B dependency:resolve -Dsilent=true >"$log" 2>&1; then
        echo "fetch-aars: every dependency resolves"
        exit 0
    fi
    missing=$(grep -E "^\[ERROR\]" "$log" | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:(jar|aar):[A-Za-z0-9_.-]+' | grep -v '^com.evteren:fieldserviceapp:' | sort -u || true)
    if [ -z "$missing" ]; then
        tail -40 "$log"
        echo "fetch-aars: resolution failed for another reason" >&2
        exit 1
    fi
    echo "fetch-aars: round $round, $(echo "$missing" | wc -l) AARs to fetch"
    {
        echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        echo '<groupId>local</groupId><artifactId>aar-fetch</artifactId><version>1</version><build><plugins><plugin>'
        echo '<groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId><version>3.6.1</version>'
        echo '<configuration><outputDirectory>${project.build.directory}/aars</outputDirectory><artifactItems>'
        for gav in $missing; do
            IFS=: read -r g a _ v <<<"$gav"
            echo "<artifactItem><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type></artifactItem>"
        done
        echo '</artifactItems></configuration></plugin></plugins></build></project>'
    } >"$work/pom.xml"
    (cd "$work" && mvn -B -q dependency:copy -Dmaven.repo.local="$repo") || {
        echo "fetch-aars: could not download the AARs" >&2
        exit 1
    }
    for gav in $missing; do
        IFS=: read -r g a _ v <<<"$gav"
        dir="$repo/${g//.//}/$a/$v"
        aar="$dir/$a-$v.aar"
        [ -f "$aar" ] || { echo "fetch-aars: no AAR for $gav" >&2; exit 1; }
        x="$work/x-$a"
        rm -rf "$x" && mkdir -p "$x/classes"
        (cd "$x" && unzip -q -o "$aar" 'classes.jar' 'libs/*' 2>/dev/null || true)
        if [ -f "$x/classes.jar" ]; then
            (cd "$x/classes" && unzip -q -o ../classes.jar)
        fi
        for lib in "$x"/libs/*.jar; do
            [ -f "$lib" ] && (cd "$x/classes" && unzip -q -o "$lib" -x 'META-INF/MANIFEST.MF')
        done
        rm -f "$dir/$a-$v.jar"
        (cd "$x/classes" && zip -q -r "$dir/$a-$v.jar" . 2>/dev/null) || (cd "$x/classes" && jar cf "$dir/$a-$v.jar" .)
        [ -f "$dir/$a-$v.jar" ] || (cd "$x/classes" && jar cf "$dir/$a-$v.jar" .)
        rm -f "$dir/$a-$v.jar.lastUpdated"
        grep -q "^$a-$v.jar>" "$dir/_remote.repositories" 2>/dev/null ||
            echo "$a-$v.jar>central=" >>"$dir/_remote.repositories"
        rm -rf "$x"
    done
done
echo "fetch-aars: still missing after 12 rounds" >&2
exit 1
